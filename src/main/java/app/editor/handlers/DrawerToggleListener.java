/*
 * Drawer listener that moves and squeezes the content view as the drawer slides, keeps a
 * DrawerArrowDrawable's progress in step with the drawer, and switches the toolbar's navigation
 * description between the open and close strings. Toolbar navigation clicks go to a
 * NavigationClickListener built around this listener. DrawerDelegate supplies the themed context
 * and carries out the description changes.
 */
package app.editor.handlers;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.texonphoto.text.art.photomaker.R;

import app.compat.DrawerDelegate;
import app.compat.NavigationClickListener;
import androidx.drawerlayout.widget.DrawerLayout.DrawerListener;
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;

public final class DrawerToggleListener implements DrawerListener {

    public final LinearLayout contentView;
    public final DrawerLayout drawerLayout;
    public final boolean slideEnabled;
    public final boolean announceEnabled;
    public final int openResId;
    public final int closeResId;
    public final DrawerArrowDrawable arrowDrawable;
    public final DrawerDelegate delegate;
    public boolean navigationIconWarned;

    public DrawerToggleListener(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar, LinearLayout contentView) {
        this.contentView = contentView;
        this.slideEnabled = true;
        this.announceEnabled = true;
        this.navigationIconWarned = false;
        // Built before the navigation listener and arrowDrawable, because arrowDrawable takes its
        // context from delegate.
        delegate = new DrawerDelegate(toolbar);
        toolbar.setNavigationOnClickListener(new NavigationClickListener(this, 0));
        this.drawerLayout = drawerLayout;
        this.openResId = R.string.navigation_drawer_open;
        this.closeResId = R.string.navigation_drawer_close;
        this.arrowDrawable = new DrawerArrowDrawable(delegate.getThemedContext());
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        // Content moves right by the drawer's visible width and shrinks vertically by up to a
        // seventh. A 300 px drawer at offset 0.5 shifts it 150 px and scales it to 1 - 0.5/7 ≈
        // 0.93; fully open, it shifts 300 px and scales to ≈ 0.857.
        float moveFactor = drawerView.getWidth() * slideOffset;
        this.contentView.setTranslationX(moveFactor);
        float scaleFactor = 1.0F - slideOffset / 7.0F;
        this.contentView.setScaleY(scaleFactor);
        // slideEnabled is final and set true in the constructor, so the clamped offset always
        // drives the arrow.
        if (this.slideEnabled) {
            this.setIndicatorProgress(Math.min(1.0F, Math.max(0.0F, slideOffset)));
        } else {
            this.setIndicatorProgress(0.0F);
        }
    }

    @Override
    public void onDrawerStateChanged(int newState) {
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        // Setting exactly 1 here, and 0 on close, makes sure the mirror switch happens even if the
        // last slide event stopped short of the end.
        this.setIndicatorProgress(1.0F);
        // Once the drawer is open, the navigation button gets the close description, and
        // onDrawerClosed switches it back to the open one.
        if (this.announceEnabled) {
            this.delegate.setNavigationDescription(this.closeResId);
        }
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        this.setIndicatorProgress(0.0F);
        if (this.announceEnabled) {
            this.delegate.setNavigationDescription(this.openResId);
        }
    }

    /**
     * The arrow is only mirrored or unmirrored at exactly 1 or 0; in-between values leave it as it was.
     * The drawable redraws only when a value actually changes.
     */
    public void setIndicatorProgress(float progress) {
        if (progress == 1.0F) {
            this.arrowDrawable.setVerticalMirror(true);
        } else if (progress == 0.0F) {
            this.arrowDrawable.setVerticalMirror(false);
        }
        this.arrowDrawable.setProgress(progress);
    }
}

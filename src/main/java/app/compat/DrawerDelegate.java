/*
 * Gives the toolbar's navigation button the drawer toggle's icon and content description, and uses
 * the toolbar's context as the themed context for that icon.
 */
package app.compat;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.Toolbar;

/**
 * Shows the drawer toggle's indicator and its description on the toolbar's navigation button.
 */
public final class DrawerDelegate {
    public final Toolbar toolbar;

    public DrawerDelegate(Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    public Context getThemedContext() {
        return toolbar.getContext();
    }

    /**
     * Reports the button as shown without asking the toolbar.
     */
    public boolean isNavigationVisible() {
        return true;
    }

    public void setNavigationDescription(int resId) {
        toolbar.setNavigationContentDescription(resId);
    }

    /**
     * The description goes on after the icon and is set from a string resource id.
     */
    public void setUpIndicator(Drawable drawable, int resId) {
        toolbar.setNavigationIcon(drawable);
        setNavigationDescription(resId);
    }
}

/*
 * Opens or closes the start-side drawer of the layout held by the DrawerToggleListener, depending
 * on whether the drawer shows when the button is clicked.
 */
package app.compat;

import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import app.editor.handlers.DrawerToggleListener;

/**
 * The toolbar's navigation button: opens the drawer, or closes it when it shows.
 */
public final class NavigationClickListener implements View.OnClickListener {
    public final DrawerToggleListener toggle;
    public final int kind;

    public NavigationClickListener(DrawerToggleListener toggle, int kind) {
        this.toggle = toggle;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // The layout is read from the toggle on each click, so it must be set before the first
        // click.
        DrawerLayout drawerLayout = toggle.drawerLayout;
        // A drawer that is partly open or still sliding counts as visible, so a tap during a slide
        // closes it.
        if (drawerLayout.isDrawerVisible(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            drawerLayout.openDrawer(GravityCompat.START);
        }
    }
}

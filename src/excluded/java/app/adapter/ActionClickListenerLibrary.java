package app.adapter;

import android.view.View;

/**
 * Library-only case of {@link ActionClickListener} (the material Snackbar action wrapper), moved
 * here unchanged so it stays out of the build. This folder is never compiled; index, extra and
 * callback are the fields of ActionClickListener.
 */
public final class ActionClickListenerLibrary implements View.OnClickListener {
    // The default case of ActionClickListener.onClick(); cases 0 to 10 stay there.
    @Override
    public final void onClick(View v) {
        switch(index) {
            // The wrapped listener runs first, then c.a(1) is called.
            default: {
            z7.k_2 c = (z7.n_2) extra;
            View.OnClickListener click = (View.OnClickListener) callback;
            click.onClick(v);
            c.a(1);
            break;
        }
        }
    }
}

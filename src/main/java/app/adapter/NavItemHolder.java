package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder for rv_row_navbar_fragment rows. NavbarAdapter fills its fields after construction.
 */
public final class NavItemHolder extends RecyclerView.ViewHolder {

    public ImageView thumbnail;
    public TextView title;

    public NavItemHolder(View itemView) {
        super(itemView);
    }
}

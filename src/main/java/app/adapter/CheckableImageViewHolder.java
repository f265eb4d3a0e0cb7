/*
 * Holds a list row's view together with a check box and an image field, both left null by the
 * constructor for callers to set.
 */
package app.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class CheckableImageViewHolder extends RecyclerView.ViewHolder {
    public CheckBox checkBox;
    public ImageView image;

    public CheckableImageViewHolder(View view) {
        super(view);
    }
}

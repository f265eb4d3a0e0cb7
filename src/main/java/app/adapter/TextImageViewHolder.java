/*
 * Holds a list row's view with an image and a text label, both left null by the constructor for
 * callers to set.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TextImageViewHolder extends RecyclerView.ViewHolder {
    public ImageView image;
    public TextView label;

    public TextImageViewHolder(View view) {
        super(view);
    }
}

/*
 * Holds one thumbnail view, which starts null; the code that creates this holder must assign it.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class ImageViewHolder extends RecyclerView.ViewHolder {
    public ImageView thumbnail;

    public ImageViewHolder(View view) {
        super(view);
    }
}

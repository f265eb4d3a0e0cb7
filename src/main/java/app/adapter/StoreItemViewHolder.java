/*
 * Holds four ImageViews and a title TextView for one store row; the constructor sets none of them,
 * so they must be assigned after the holder is built.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class StoreItemViewHolder extends RecyclerView.ViewHolder {

    public ImageView image1;
    public ImageView image2;
    public ImageView image3;
    public ImageView image4;
    public TextView title;

    public StoreItemViewHolder(final View itemView) {
        super(itemView);
    }
}

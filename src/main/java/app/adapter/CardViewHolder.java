/*
 * View holder with card, image and frame fields; the constructor assigns none, so the creating
 * adapter sets them.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public final class CardViewHolder extends RecyclerView.ViewHolder {
    public CardView card;
    public ImageView image;
    public View frame;

    public CardViewHolder(View itemView) {
        super(itemView);
    }
}

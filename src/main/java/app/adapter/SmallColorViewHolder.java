/*
 * Holds the swatch view, selection card and picker icon of one small color row; TextEffectAdapter
 * assigns them right after inflation.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public final class SmallColorViewHolder extends RecyclerView.ViewHolder {
    public View swatchView;
    public CardView swatchCard;
    public ImageView swatchImage;

    public SmallColorViewHolder(View view) {
        super(view);
    }
}

/*
 * Holds the swatch view, selection card and picker icon of one color row; ColorSwatchAdapter fills
 * these fields right after inflating the row.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public final class ColorPickerViewHolder extends RecyclerView.ViewHolder {
    public View pickerView;
    public CardView pickerCard;
    public ImageView pickerImage;

    public ColorPickerViewHolder(View view) {
        super(view);
    }
}

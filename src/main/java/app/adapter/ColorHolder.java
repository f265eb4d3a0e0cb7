/*
 * Holds the color button and selection card of one mode 0 SwatchAdapter row; SwatchAdapter assigns
 * both fields after construction.
 */
package app.adapter;

import android.view.View;
import android.widget.Button;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public final class ColorHolder extends RecyclerView.ViewHolder {

    public Button colorButton;

    public CardView selectedCard;

    public ColorHolder(View itemView) {
        super(itemView);
    }
}

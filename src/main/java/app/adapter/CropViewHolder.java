/*
 * Holds the title, icon and card of one crop option row; MultiTypeListAdapter sets these fields in
 * mode 0 after inflating the row.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public final class CropViewHolder extends RecyclerView.ViewHolder {
    public TextView cropTitle;
    public ImageView cropImage;
    public CardView cropCard;

    public CropViewHolder(View view) {
        super(view);
    }
}

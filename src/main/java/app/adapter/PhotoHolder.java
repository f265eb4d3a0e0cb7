/*
 * Row holder with a CustomImageView image and a CardView badge; the constructor leaves both fields
 * null for the creator to fill.
 */
package app.adapter;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.miberen.textonphoto.Utils.CustomImageView;

public final class PhotoHolder extends RecyclerView.ViewHolder {

    public CustomImageView image;

    public CardView badge;

    public PhotoHolder(View itemView) {
        super(itemView);
    }
}

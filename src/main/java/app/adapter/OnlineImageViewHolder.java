/*
 * Holds one row's icon ImageView; the constructor leaves it null, so the creator must assign it.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class OnlineImageViewHolder extends RecyclerView.ViewHolder {

    public ImageView icon;

    public OnlineImageViewHolder(@NonNull View itemView) {
        super(itemView);

    }
}

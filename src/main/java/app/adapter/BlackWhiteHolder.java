/*
 * View holder with a title and icon whose constructor assigns neither, so the creating adapter
 * must set both.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class BlackWhiteHolder extends RecyclerView.ViewHolder {
    public TextView title;
    public ImageView icon;

    public BlackWhiteHolder(View itemView) {
        super(itemView);
    }
}

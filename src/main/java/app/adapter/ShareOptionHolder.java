/*
 * Views of one share-option row. ShareAdapter assigns label, icon and background after
 * construction and fills them from its parallel arrays.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ShareOptionHolder extends RecyclerView.ViewHolder {

    public TextView label;
    public ImageView icon;
    public View background;

    public ShareOptionHolder(View itemView) {
        super(itemView);
    }
}

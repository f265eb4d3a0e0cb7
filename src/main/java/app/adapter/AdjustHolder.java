/*
 * View holder for an adjust row; FilterAdapter mode 0 creates it and fills icon and label.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class AdjustHolder extends RecyclerView.ViewHolder {
    public ImageView icon;
    public TextView label;

    public AdjustHolder(View view) {
        super(view);
    }
}

/*
 * Views of one saved-image row. MediaAdapter mode 1 assigns all five fields after construction,
 * then binds the thumbnail, file name, delete click and share click.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class SavedItemHolder extends RecyclerView.ViewHolder {

    public ImageView thumbnail;
    public TextView nameText;

    public TextView deleteButton;

    public TextView shareButton;

    public RelativeLayout overlay;

    public SavedItemHolder(View itemView) {
        super(itemView);
    }
}

package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

/**
 * Holder for an image slider page. layout is the overlay toggled by ActionClickListener cases 0 and 2.
 */
public final class ImageSliderHolder extends RecyclerView.ViewHolder {
    public MaterialButton button;
    public ImageView icon;
    public RelativeLayout layout;
    public ImageSliderHolder(View itemView) {
        super(itemView);
    }
}

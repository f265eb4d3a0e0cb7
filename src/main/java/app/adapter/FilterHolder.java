/*
 * View holder whose four public view fields start null and are filled by the adapter that creates
 * it; it keeps no other state.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ja.burhanrashid52.photoeditor.FilterImageView;

public final class FilterHolder extends RecyclerView.ViewHolder {
    public FilterImageView filterImage;
    public ImageView disableIcon;
    public View bottomLine;
    public TextView title;

    public FilterHolder(View view) {
        super(view);
    }
}

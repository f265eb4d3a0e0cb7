/*
 * View holder with one label, which CategoryAdapter sets right after construction.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class StyleTextHolder extends RecyclerView.ViewHolder {
    public TextView label;

    public StyleTextHolder(View view) {
        super(view);
    }
}

/*
 * Holds a section's title and the nested RecyclerView grid for its images; SectionAdapter assigns
 * both after inflating the row.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class NestedRowViewHolder extends RecyclerView.ViewHolder {
    public TextView titleText;
    public RecyclerView nestedList;

    public NestedRowViewHolder(View view) {
        super(view);
    }
}

/*
 * Shows a row of color swatches and keeps at most one selected, marking it with a visible
 * indicator view. Tapping a swatch records its position and color, clears the "str" value in the
 * "slv" preferences, resets the grid adapter's selection to -1, redraws every row and shows the
 * next button if it is hidden. getSelectedColor returns the color last picked, and unSelectItem
 * clears the choice. A swatch tap therefore removes any grid selection, and a caller can clear
 * this adapter's selection in turn through unSelectItem.
 */
package com.miberen.textonphoto.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.miberen.textonphoto.Models.selectColorModel;
import com.miberen.textonphoto.R;
import com.miberen.textonphoto.Utils.SharedPreferenceManager;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import java.util.List;

public class Adapter_Rv1_Colors extends RecyclerView.Adapter<Adapter_Rv1_Colors.ViewHolder> {

    private final Context context;
    private final List<selectColorModel> colorModelList;
    /**
     * May be null, in which case a swatch tap skips showing it.
     */
    private final ExtendedFloatingActionButton fab_next;
    /**
     * Set through setGridAdapter. While it is null, tapping a swatch leaves the grid's selection
     * untouched.
     */
    Adapter_Rv2_Parent gridAdapter;
    /**
     * Holds the color int of the tapped swatch. It starts at 0 and goes back to 0 in unSelectItem.
     */
    int selectedColor;
    private int selected = -1;

    public Adapter_Rv1_Colors(Context context, List<selectColorModel> colorModelList, ExtendedFloatingActionButton fab_next) {
        this.context = context;
        this.colorModelList = colorModelList;
        this.fab_next = fab_next;
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public void setGridAdapter(Adapter_Rv2_Parent adapter) {
        this.gridAdapter = adapter;
    }

    /**
     * Resets both selection fields and redraws so that no indicator shows. The null check guards
     * only the redraw, since the fields are reset either way.
     */
    public void unSelectItem() {
        selected = -1;
        selectedColor = 0;
        if (colorModelList != null) {
            notifyDataSetChanged();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_recyclerview1_dsh, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        selectColorModel model = colorModelList.get(position);
        holder.button.setBackgroundColor(model.getColor());
        // Only the row at selected shows the indicator, so when selected is -1 every indicator is
        // hidden.
        if (selected == position) {
            holder.slv_view.setVisibility(View.VISIBLE);
        } else {
            holder.slv_view.setVisibility(View.GONE);
        }
        SharedPreferenceManager sharedPreferenceManager = new SharedPreferenceManager(context, "slv");
        holder.button.setOnClickListener(view -> {
            // The position comes from the holder at tap time rather than from the bound position,
            // so it stays correct if rows have shifted since binding.
            selected = holder.getAdapterPosition();
            sharedPreferenceManager.setValue("str", null);
            selectedColor = model.getColor();
            if (gridAdapter != null){
                gridAdapter.setSelectedGridPosition(-1);
            }
            // A full redraw is needed because the row that was selected before, which can be at
            // any position, has to hide its indicator.
            notifyDataSetChanged();
            if (fab_next != null) {
                if (!fab_next.isShown()) {
                    fab_next.show();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return colorModelList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        Button button;
        CardView slv_view;

        public ViewHolder(View itemView) {
            super(itemView);

            button = itemView.findViewById(R.id.button_id_row_rv1);
            slv_view = itemView.findViewById(R.id.slv_icon);
        }
    }
}

/*
 * Binds a list of titled sections, each with a nested Adapter_Rv2_Child grid that is created anew
 * on every bind. selectedGridPosition records which section holds the selected image. When another
 * section takes the selection, every child flag of the old section is cleared. The old section's
 * child adapter is found through the outer RecyclerView's laid-out row and asked to rebind its
 * last clicked cell. A row that is not laid out is left to show the cleared flags when it is bound
 * again.
 */
package com.miberen.textonphoto.Adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.miberen.textonphoto.Models.DshImagesModel;
import com.miberen.textonphoto.R;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import java.util.List;

public class Adapter_Rv2_Parent extends RecyclerView.Adapter<Adapter_Rv2_Parent.ViewHolder> {

    private final Activity context;
    /**
     * Public so child adapters can clear the color selection when an image is picked.
     */
    public final Adapter_Rv1_Colors adapter_rv1_colors;
    private final RecyclerView recyclerView;
    private final ExtendedFloatingActionButton fab_next;
    /**
     * Index of the section holding the selected image; -1 when none.
     */
    public int selectedGridPosition = -1;
    private final List<DshImagesModel> listImages;
    /**
     * Refers only to the child adapter made by the most recent bind.
     */
    public Adapter_Rv2_Child adapter;
    int selectedChildPosition = -1;

    // constructor
    public Adapter_Rv2_Parent(
            Activity context,
            List<DshImagesModel> listImages,
            Adapter_Rv1_Colors adapter_rv1_colors,
            RecyclerView recyclerView,
            ExtendedFloatingActionButton fab_next
    ) {

        this.context = context;
        this.listImages = listImages;
        this.adapter_rv1_colors = adapter_rv1_colors;
        this.recyclerView = recyclerView;
        this.fab_next = fab_next;

    }

    // view holder
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder (ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.row_item_recyclerview2_dsh, parent, false);
        return new ViewHolder(view);
    }

    // to change color of the selected
    public void setSelectedGridPosition(int newSelectedPosition) {

        // When the same section is passed again, nothing is reset.
        if (selectedGridPosition != newSelectedPosition) {
            // reset previous item selection
            if (selectedGridPosition != -1) {
                // All children of the old section are cleared. For example, moving from 0 to 2
                // unsets every flag in section 0's list.
                for (int i = 0; i < listImages.get(selectedGridPosition).getChildsDshModels().size(); i++) {
                    listImages.get(selectedGridPosition).getChildsDshModels().get(i).setSelected(false);
                }

                if (recyclerView.getLayoutManager() != null) {

                    try {
                        // The row's root is cast to LinearLayout, and its child at index 1 is
                        // taken as the nested RecyclerView. findViewByPosition returns null for a
                        // row that is not laid out, and any cast failure is caught and printed.
                        LinearLayout linearLayout = (LinearLayout) recyclerView
                                .getLayoutManager()
                                .findViewByPosition(selectedGridPosition);

                        Adapter_Rv2_Child innerAdapter = null;
                        if (linearLayout != null) {
                            innerAdapter = (Adapter_Rv2_Child)
                                    ((RecyclerView) linearLayout.getChildAt(1)).getAdapter();
                        }

                        if (innerAdapter != null) {
                            // Only the cell of the old grid's last click is rebound.
                            innerAdapter.notifyItemChanged(innerAdapter.currentClickedPosition);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // Assigned in every case, including when the index is unchanged.
        selectedGridPosition = newSelectedPosition;
    }

    // view holder binding
    @Override
    public void onBindViewHolder (@NonNull ViewHolder holder, int position) {

        DshImagesModel model = listImages.get(position);

        if (model != null) {
            holder.textView.setText(model.getTitle());

            //  grid view image selection
            adapter = new Adapter_Rv2_Child(
                    context,
                    fab_next,
                    model.getChildsDshModels()
            );

            holder.recyclerView.setNestedScrollingEnabled(false);
            holder.recyclerView.setAdapter(adapter);
            adapter.setParentGridPosition(position);
            // The parent is fetched from the outer RecyclerView rather than passed as this, so it
            // is this adapter only once it is set there.
            adapter.setParentAdapter((Adapter_Rv2_Parent) recyclerView.getAdapter());

            // The child adapter was just built, so this reads -1.
            selectedChildPosition = adapter.getSelected();
        }
    }

    // item count size
    @Override
    public int getItemCount() {
        return listImages.size();
    }

    // view holder
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView textView;
        RecyclerView recyclerView;

        public ViewHolder(View view) {
            super(view);

            // row item recycler view 2 dsh
            recyclerView = view.findViewById(R.id.gridview_row_rv2_dsh);
            textView = view.findViewById(R.id.tv_row_rv2_dsh);
        }

    }

    // item id
    @Override
    public long getItemId(int position) {
        return position;
    }

    // item view type
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}

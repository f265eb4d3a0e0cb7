/*
 * Binds one section's grid of asset images and keeps at most one cell in it marked. A click stores
 * the cell's image name in the "slv" preferences, flips the model's selected flag and rebinds the
 * affected cells. The selection card's visibility follows that flag. The colors adapter's
 * selection is cleared when a cell is picked. The parent adapter is then told which grid now holds
 * the selection, so it can clear the grid that held it before. The click path reads the parent
 * adapter and the grid index, so setParentAdapter and setParentGridPosition are called on each
 * bind before any click.
 */
package com.miberen.textonphoto.Adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.miberen.textonphoto.Models.ChildsDshModel;
import com.miberen.textonphoto.R;
import com.miberen.textonphoto.Utils.CustomImageView;
import com.miberen.textonphoto.Utils.SharedPreferenceManager;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import java.util.List;

public class Adapter_Rv2_Child extends RecyclerView.Adapter<Adapter_Rv2_Child.ViewHolder> {

    private final Context context;
    private final ExtendedFloatingActionButton fab;
    /**
     * Image name of the most recent click; null until the first click.
     */
    public String sel_image_str;
    ChildsDshModel oldClickedModel, currentClickedModel;
    private Adapter_Rv2_Parent parentAdapter;
    private final List<ChildsDshModel> childsDshModelList;
    /**
     * Index of this grid in the parent list, reported to the parent on selection; -1 until
     * setParentGridPosition is called.
     */
    public int parentGridPosition = -1;
    /**
     * Positions of the latest and the previous click in this grid; -1 means no click yet.
     */
    int currentClickedPosition = -1, oldClickedPosition = -1;

    // constructor
    public Adapter_Rv2_Child(Context context, ExtendedFloatingActionButton fab, List<ChildsDshModel> childsDshModelList) {
        this.context = context;
        this.fab = fab;
        this.childsDshModelList = childsDshModelList;
    }

    // to get the image position
    public int getSelected() {
        return this.currentClickedPosition;
    }

    // to get the image name
    public String getSelectedImageStr() {
        return this.sel_image_str;
    }

    // parent adapter used to sync the selection across grids
    public void setParentAdapter(Adapter_Rv2_Parent parentAdapter) {
        this.parentAdapter = parentAdapter;
    }

    // view holder
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder (ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_gridview_layout, parent, false);
        return new ViewHolder(view);
    }

    // view holder binding
    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder (@NonNull ViewHolder holder, int position) {

        ChildsDshModel childsDshModel = childsDshModelList.get(position);
        // The name comes from the bound model's own images list at the index equal to the adapter
        // position, so position 2 loads the third name of the third model's list.
        String url_image = "file:///android_asset/images/" + childsDshModel.getImagesList().get(position);
        Glide
                .with(context)
                .load(url_image)
                .into(holder.imageView);

        // The selection card depends only on the model flag, so each notifyItemChanged below
        // redraws it from the updated model.
        if (childsDshModel.isSelected()) {
            holder.slv_view.setVisibility(View.VISIBLE);
        } else {
            holder.slv_view.setVisibility(View.GONE);
        }

        // The click handler reads this tag back as the clicked position.
        holder.itemView.setTag(position);

        SharedPreferenceManager spm = new SharedPreferenceManager(context, "slv");

        // on item click
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The holder's position is read at click time, and the same name is written under
                // the "str" key.
                sel_image_str = childsDshModel.getImagesList().get(holder.getAdapterPosition());
                spm.setValue("str", sel_image_str);

                // The current position becomes the old one before it is overwritten, so the
                // previously clicked cell can be deselected below.
                oldClickedPosition = currentClickedPosition;

                if (oldClickedPosition >= 0)
                    oldClickedModel = childsDshModelList.get(oldClickedPosition);

                currentClickedPosition = (int) view.getTag();
                currentClickedModel = childsDshModelList.get(currentClickedPosition);

                // un select the current selected item
                if (currentClickedModel != null && currentClickedModel.isSelected()) {
                    currentClickedModel.setSelected(false);
                    if (parentAdapter != null) {
                        parentAdapter.selectedGridPosition = -1;
                    }

                    notifyItemChanged(currentClickedPosition);
                } else {
                    // select the item where user clicked
                    parentAdapter.adapter_rv1_colors.unSelectItem();
                    // This deselects the cell picked before in this grid. For example, clicking 2
                    // and then 5 clears cell 2 and rebinds both cells.
                    if (oldClickedPosition != -1 && oldClickedModel != null) {
                        oldClickedModel.setSelected(false);
                        notifyItemChanged(oldClickedPosition);
                    }

                    currentClickedModel.setSelected(true);
                    notifyItemChanged(currentClickedPosition);

                    // If this grid differs from the parent's recorded grid, the parent clears
                    // every flag in the old one.
                    if (parentAdapter != null) {
                        parentAdapter.setSelectedGridPosition(getParentGridPosition());
                    }
                }

                // The button is shown after every click, including a click that deselects.
                if (fab != null)
                    fab.show();

            }
        });
    }

    // to get the grid position
    public int getParentGridPosition() {
        return parentGridPosition;
    }

    // to set the grid position
    public void setParentGridPosition(int parentGridPosition) {
        this.parentGridPosition = parentGridPosition;
    }

    // item count size
    @Override
    public int getItemCount() {
        return childsDshModelList.size();
    }

    // view holder
    public class ViewHolder extends RecyclerView.ViewHolder {

        CardView slv_view;

        CustomImageView imageView;

        public ViewHolder(View view) {
            super(view);

            // grid view image
            imageView = view.findViewById(R.id.imageView_gridview_row);
            slv_view = view.findViewById(R.id.slv_icon);

            imageView.removeBorder(true);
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

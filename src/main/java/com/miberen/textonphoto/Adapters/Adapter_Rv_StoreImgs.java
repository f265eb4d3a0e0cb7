/*
 * Shows online images as thumbnails and opens a full-screen pager dialog on tap. Each bind loads
 * the item's web-format URL with Glide into the row, showing a placeholder until the image
 * arrives. A click builds a full-screen dialog, and funSlider then sets an Adapter_ImageSlider
 * over the same list, in "online" mode and with the same isEdit flag, into the dialog's
 * ViewPager2. The pager then jumps to the tapped item, so row i and page i show the same image.
 */
package com.miberen.textonphoto.Adapters;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.miberen.textonphoto.Models.OnlineImageModel;
import com.miberen.textonphoto.R;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import java.util.List;

public class Adapter_Rv_StoreImgs extends RecyclerView.Adapter<Adapter_Rv_StoreImgs.ViewHolder> {
    /**
     * Row order is also page order in the slider, so an adapter position can be passed straight to
     * setCurrentItem.
     */
    private final List<OnlineImageModel> imageList;
    private final boolean isEdit;
    private final Activity context;
    private ExtendedFloatingActionButton fab_next;

    public Adapter_Rv_StoreImgs(Activity context, List<OnlineImageModel> imageList,boolean isEdit) {
        this.context = context;
        this.imageList = imageList;
        this.isEdit = isEdit;
    }

    @NonNull
    @Override
    public Adapter_Rv_StoreImgs.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view_row = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rv_row_store_img_fragment, parent, false);
        return new ViewHolder(view_row);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            imageView = itemView.findViewById(R.id.imageView);
        }
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids follow the place in the list rather than the item itself.
        return position;
    }

    @Override
    public int getItemViewType(int position) {

        // Each position gets its own view type, so RecyclerView only reuses a holder for the same
        // position it was created for.
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull Adapter_Rv_StoreImgs.ViewHolder holder, int position) {
        final OnlineImageModel model = imageList.get(position);
        System.out.println("iiiiiiiiiiiiiiiiisEdit03-="+isEdit);

        // A null entry leaves the row without an image and without a click listener.
        if (model != null) {
            Glide.with(context)
                    .load(model.getWebformatURL()).placeholder(R.drawable.placeholder)
                    .into(holder.imageView);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final Dialog dialog;
                    dialog = new Dialog(context);
                    dialog.setContentView(R.layout.dialog_layout_sq_iv);
                    dialog.setCanceledOnTouchOutside(true);
                    // The window is sized after setContentView so the dialog fills the screen,
                    // with black behind the pager.
                    dialog.getWindow().setLayout(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT);
                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.black);
                    final ImageView iv_back = dialog.findViewById(R.id.close_btn_sq_iv);
                    // The position is read when the click happens rather than captured at bind
                    // time, so it follows any moves made after binding.
                    funSlider(context, dialog, imageList, holder.getAdapterPosition());
                    iv_back.setOnClickListener(view -> dialog.dismiss());
                    dialog.show();
                }
            });
        }
    }
    /**
     * Must run after setContentView, since the pager is looked up inside the dialog;
     * setCurrentItem with false jumps straight to the page without a scroll animation, and an
     * offscreen limit of 1 keeps one neighbour on each side laid out.
     */
    private void funSlider(Activity activity, Dialog dialog, List<OnlineImageModel> list, int position) {
        ViewPager2 viewPager2 = dialog.findViewById(R.id.viewpager_dialog_saved);
        System.out.println("iiiiiiiiiiiiiiiiisEdit04-=" + isEdit);
        Adapter_ImageSlider adapter_imageSlider = new Adapter_ImageSlider(activity, list, "online",isEdit);
        viewPager2.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        viewPager2.setAdapter(adapter_imageSlider);
        viewPager2.setOffscreenPageLimit(1);
        viewPager2.clearAnimation();
        viewPager2.setCurrentItem(position, false);
    }

    @Override
    public int getItemCount() {
        return imageList.size();
    }
}

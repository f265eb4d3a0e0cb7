/*
 * Binds a grid of downloaded images loaded from their large-image URLs with a placeholder. Tapping
 * one opens a new full-screen dialog on a black background. The dialog holds a horizontal
 * ViewPager2 over the same list, opened at the tapped image. The pager uses Adapter_ImageSlider in
 * "download" mode with the isEdit flag passed through from the constructor.
 */
package com.miberen.textonphoto.Adapters;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.miberen.textonphoto.Models.OnlineImageModel;
import com.miberen.textonphoto.R;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import java.util.List;

@SuppressWarnings("ALL")
public class Adapter_Rv_Downloaded extends RecyclerView.Adapter<Adapter_Rv_Downloaded.ViewHolder> {

    private final Activity context;
    private ExtendedFloatingActionButton fab_next;
    private final List<OnlineImageModel> downloadedImagesList;
    /**
     * Passed unchanged to the slider adapter.
     */
    private final boolean isEdit;

    // constructor
    public Adapter_Rv_Downloaded(
            Activity context,
            List<OnlineImageModel> downloadedImagesList,
            boolean isEdit
    ) {
        this.context = context;
        this.downloadedImagesList = downloadedImagesList;
        this.isEdit = isEdit;
    }

    // view holder
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder (ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.rv_row_store_img_fragment, parent, false);
        return new ViewHolder(view);
    }

    // view holder binding
    @Override
    public void onBindViewHolder (@NonNull ViewHolder holder, int position) {

        OnlineImageModel model = downloadedImagesList.get(position);

        // A null entry gets no image and no click listener.
        if (model != null) {
            Glide
                    .with(context)
                    .load(model.getLargeImageURL())
                    .placeholder(R.drawable.placeholder)
                    .into(holder.imageView);

            holder.itemView.setOnClickListener(v -> {

                // setting up the dialog
                Dialog dialog = new Dialog(context);
                dialog.setContentView(R.layout.dialog_layout_sq_iv);
                dialog.setCanceledOnTouchOutside(true);
                dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.black);

                // dialog image views
                ImageView close_btn = dialog.findViewById(R.id.close_btn_sq_iv);

                // The pager is set up before the dialog is shown, so it opens on the tapped page.
                funSlider(context, dialog, downloadedImagesList, holder.getAdapterPosition());

                // close button
                close_btn.setOnClickListener(v1 -> dialog.dismiss());

                // Guards against showing a dialog that is already visible.
                if (dialog.getWindow() != null && !dialog.isShowing()) {
                    dialog.show();
                }

            });

        }

    }

    // function to show the slider
    private void funSlider(Activity context, Dialog dialog, List<OnlineImageModel> downloadedImagesList,
                           int currentPosition) {

        final ViewPager2 mViewPager;

        // The pager is looked up inside the dialog's layout, so this must run after
        // setContentView.
        mViewPager = dialog.findViewById(R.id.viewpager_dialog_saved);
        Adapter_ImageSlider mViewPagerAdapter = new Adapter_ImageSlider(
                context,
                downloadedImagesList,
                "download",
                isEdit
        );

        mViewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        mViewPager.setAdapter(mViewPagerAdapter);
        // Keeps one page on each side of the current one built off screen.
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.clearAnimation();
        // Jumps without animation. For example, tapping the fourth thumbnail opens directly on
        // page index 3.
        mViewPager.setCurrentItem(currentPosition, false);

    }

    // item count size
    @Override
    public int getItemCount() {
        return downloadedImagesList.size();
    }

    // view holder
    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;

        public ViewHolder(View view) {
            super(view);

            // row store img fragment
            imageView = view.findViewById(R.id.imageView);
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
        // Per-position view types keep each holder tied to a single position.
        return position;
    }
}

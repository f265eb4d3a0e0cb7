/*
 * Binds a row of crop options, each with an asset icon, a title and an optional fixed card size.
 * The adapter-local selected index decides which row is drawn highlighted. A click reports the
 * option's id and position to OnClickedCrop, moves the index and rebinds every row. Until the
 * first click, the row at index 1 is highlighted.
 */
package com.miberen.textonphoto.Adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.miberen.textonphoto.Interfaces.OnClickedCrop;
import com.miberen.textonphoto.Models.CropOptionsModel;
import com.miberen.textonphoto.R;
import com.miberen.textonphoto.Utils.SharedPreferenceManager;
import com.isseiaoki.simplecropview.CropImageView;

import java.util.List;

public class Adapter_Rv_CropFragment extends RecyclerView.Adapter<Adapter_Rv_CropFragment.ViewHolder> {

    private final Context context;
    private final List<CropOptionsModel> cropOptionsList;
    private final CropImageView mCropView;
    private final OnClickedCrop onClickedCrop;
    /**
     * -1 only until the first bind, which sets it to 1.
     */
    private int selected = -1;

    // constructor
    public Adapter_Rv_CropFragment(
            Context context,
            List<CropOptionsModel> cropOptionsList,
            CropImageView mCropView,
            OnClickedCrop onClickedCrop
    ) {
        this.context = context;
        this.cropOptionsList = cropOptionsList;
        this.mCropView = mCropView;
        this.onClickedCrop = onClickedCrop;
    }

    // view holder
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder (ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.rv_row_crop_fragment, parent, false);
        return new ViewHolder(view);
    }

    // view holder binding
    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onBindViewHolder (@NonNull ViewHolder holder, int position) {

        CropOptionsModel model = cropOptionsList.get(position);
        holder.tv_title.setText(model.getTitle());

        // An icon value of exactly ".png" skips loading, so the holder keeps whatever drawable it
        // already had.
        if (!model.getIcon().equals(".png")) {
            String imgLocation = "file:///android_asset/crop/" + model.getIcon();
            Glide.with(context)
                    .load(imgLocation)
                    .into(holder.iv_icon);
        }

        // The override applies only when both sizes are nonzero. The model's width and height
        // replace the values the params were built with, and they are used as pixels.
        if (model.getWidth() != 0 && model.getHeight() != 0) {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    holder.cv_bg.getWidth(),
                    holder.cv_bg.getHeight()
            );

            layoutParams.height = model.getHeight();
            layoutParams.width = model.getWidth();
            holder.cv_bg.setLayoutParams(layoutParams);
        }

        // Before any click, the second row (index 1) is highlighted, not the first.
        if (selected == -1) {
            selected = 1;
        }

        // crop selection background
        if (selected == position) {
            int textColor = context.getResources().getColor(R.color.light_blue_600);
            holder.cv_bg.setCardBackgroundColor(textColor);
            holder.tv_title.setTextColor(textColor);
            holder.iv_icon.setColorFilter(ContextCompat.getColor(context, R.color.white), PorterDuff.Mode.SRC_IN);
        } else {
            int textColor = context.getResources().getColor(R.color.crop_text_color);
            holder.cv_bg.setCardBackgroundColor(textColor);
            holder.tv_title.setTextColor(textColor);
            holder.iv_icon.setColorFilter(ContextCompat.getColor(context, R.color.crop_icon_color), PorterDuff.Mode.SRC_IN);
        }

        // Only a title equal to "Circle" gets a corner radius of 52 px. Because view types are per
        // position, this holder is not reused by another row.
        if (model.getTitle().equals("Circle")) {
            holder.cv_bg.setRadius(52);
        }

        SharedPreferenceManager spm = new SharedPreferenceManager(context, "slv");

        // on item click
        holder.itemView.setOnClickListener(v -> {
            // The listener receives the id and position before the highlight moves.
            // notifyDataSetChanged then rebinds every row, which drops the old highlight.
            onClickedCrop.itemId(model.getId(), holder.getAdapterPosition());
            selected = holder.getAdapterPosition();
            model.setSelected(true);
            notifyDataSetChanged();
        });
    }

    // item count size
    @Override
    public int getItemCount() {
        return cropOptionsList.size();
    }

    // view holder
    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView iv_icon;
        CardView cv_bg;
        TextView tv_title;

        public ViewHolder(View view) {
            super(view);

            // row crop fragment
            iv_icon = view.findViewById(R.id.iv_bg_row_crop);
            cv_bg = view.findViewById(R.id.cv_bg_row_crop);
            tv_title = view.findViewById(R.id.tv_bg_row_crop);
        }

    }

    // item id
    @Override
    public long getItemId(int position) {
        // The id is simply the position.
        return position;
    }

    // item view type
    @Override
    public int getItemViewType(int position) {
        // Per-position view types keep each holder tied to a single row.
        return position;
    }
}

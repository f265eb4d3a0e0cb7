/*
 * Shows MainCatModel entries as rows, each with a title and an optional icon that Glide loads from
 * the editor folder under the app's assets. Tapping a row passes that row's model to the listener
 * given at construction. The adapter keeps the list it is given rather than a copy, so each bind
 * reads whatever the list holds at that moment.
 */
package com.miberen.textonphoto.Adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.miberen.textonphoto.Models.MainCatModel;
import com.miberen.textonphoto.R;

import java.util.List;

public class Adapter_AdjustImage extends RecyclerView.Adapter<Adapter_AdjustImage.ViewHolder> {

    private final Context context;
    private final List<MainCatModel> mainCatModelList;
    private final Adapter_AdjustImage.onItemClicked onItemClicked;
    private int selected = -1;

    public Adapter_AdjustImage(Context context, List<MainCatModel> mainCatModelList, Adapter_AdjustImage.onItemClicked onItemClicked) {
        this.context = context;
        this.mainCatModelList = mainCatModelList;
        this.onItemClicked = onItemClicked;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_row_adjust_options, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MainCatModel model = mainCatModelList.get(position);
        holder.tv_title.setText(model.getTitle());
        // The icon loads only when its name is longer than three characters, so "a.png" (5) loads
        // and "abc" is skipped. getIcon() must not be null here, because equals is called on it.
        if (!model.getIcon().equals("") && model.getIcon().length() > 3) {
            Glide.with(context).load("file:///android_asset/editor/" + model.getIcon()).into(holder.iv_icon);
        }
        holder.itemView.setOnClickListener(view -> {
            onItemClicked.position(model);
            selected = holder.getAdapterPosition();
        });
    }

    @Override
    public int getItemCount() {
        return mainCatModelList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Using the position as the view type gives every row its own type, so a holder is only reused
     * for the position it was created for.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView iv_icon;
        TextView tv_title;

        @SuppressLint("CutPasteId")
        public ViewHolder(View itemView) {
            super(itemView);
            iv_icon = itemView.findViewById(R.id.iv_row_adjust);
            tv_title = itemView.findViewById(R.id.tv_row_adjust);
        }
    }

    /**
     * Receives the tapped row's model, and it is called before the tapped position is recorded in
     * selected.
     */
    public interface onItemClicked {
        void position(MainCatModel model);
    }
}

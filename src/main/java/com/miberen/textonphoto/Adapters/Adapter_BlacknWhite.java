/*
 * Lists MainCatModel entries as rows, each showing a title and an icon from the editor assets
 * folder, using the rv_row_black_n_white layout. The tapped row's model goes to the listener
 * supplied at construction. The list passed in is kept and read directly whenever rows are bound
 * or counted.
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

public class Adapter_BlacknWhite extends RecyclerView.Adapter<Adapter_BlacknWhite.ViewHolder> {

    private final Context context;
    private final List<MainCatModel> mainCatModelList;
    private final onItemClicked onItemClicked;
    private int selected = -1;

    public Adapter_BlacknWhite(Context context, List<MainCatModel> mainCatModelList, Adapter_BlacknWhite.onItemClicked onItemClicked) {
        this.context = context;
        this.mainCatModelList = mainCatModelList;
        this.onItemClicked = onItemClicked;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_row_black_n_white, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MainCatModel model = mainCatModelList.get(position);
        holder.tv_title.setText(model.getTitle());
        // The icon is skipped unless its name has four or more characters, so "x.jpg" loads and
        // "x" does not. A null icon would throw, since equals is called on it.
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

    @Override
    public int getItemViewType(int position) {
        // Each position becomes its own view type, so recycled holders only come back for the same
        // position.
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
     * Reports the model of the tapped row before the adapter stores that row's position.
     */
    public interface onItemClicked {
        void position(MainCatModel model);
    }
}

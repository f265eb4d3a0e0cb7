/*
 * Shows one section's images as a grid, loading each picture with Glide from the assets folder
 * under images/ and showing a badge on entries whose isExpanded flag is set. SectionAdapter builds
 * one of these for each bound row and then fills in sectionIndex and sectionAdapter. It later
 * reads currentIndex to redraw a single cell after clearing that section's expanded flags. Taps on
 * a cell go to a ButtonClickHandler, which receives this adapter, the item, its holder and a
 * preference store.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.texonphoto.text.art.photomaker.R;

import app.compat.PreferenceStore;
import app.editor.handlers.ButtonClickHandler;
import app.model.ImageGroup;
import app.util.ViewInflater;

import java.util.ArrayList;
import java.util.List;

public final class AssetImageAdapter extends RecyclerView.Adapter {
    public final List items;
    public final Context context;
    public int sectionIndex;
    public SectionAdapter sectionAdapter;
    public int currentIndex;
    public int previousIndex;
    public ImageGroup previousGroup;
    public final ExtendedFloatingActionButton button;
    public ImageGroup pendingGroup;

    public AssetImageAdapter(Activity context, ExtendedFloatingActionButton button, ArrayList arraylist) {
        // -1 means no position has been chosen yet in sectionIndex, currentIndex and
        // previousIndex.
        this.sectionIndex = -1;
        this.currentIndex = -1;
        this.previousIndex = -1;
        this.context = context;
        this.button=button;
        this.items = arraylist;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is never rebound at another position.
        return position;
    }

    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder viewHolder, int i) {
        PhotoHolder holder = (PhotoHolder) viewHolder;
        ImageGroup item = (ImageGroup) items.get(i);
        ImageView imageView = holder.image;
        Glide.with(context).load("file:///android_asset/images/" + item.imageNames.get(i)).into(imageView);
        if (item.isExpanded) {
            holder.badge.setVisibility(View.VISIBLE);
        } else {
            holder.badge.setVisibility(View.GONE);
        }

        // The tag stores the bound position on the cell view itself.
        holder.itemView.setTag(i);

        PreferenceStore prefs = new PreferenceStore(context,"slv");
        // A new store and handler are built on every bind, so the handler always sees the item
        // bound at this position.
        holder.itemView.setOnClickListener(new ButtonClickHandler(this,item,holder,prefs,3));
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder( ViewGroup viewGroup, int i) {
        View view = ViewInflater.inflate(viewGroup, R.layout.item_gridview_layout, viewGroup, false);
        PhotoHolder holder = new PhotoHolder(view);

        holder.image = view.findViewById(R.id.imageView_gridview_row);
        holder.badge = view.findViewById(R.id.slv_icon);
        holder.image.gridMode = true;

        return holder;
    }

}

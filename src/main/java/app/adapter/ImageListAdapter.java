/*
 * Binds a list of ImageItem objects to rows of one shared layout, loading each picture with Glide
 * over a placeholder. The mode field picks the holder class made in onCreateViewHolder, and
 * onBindViewHolder casts back to that same class, so the two must agree; mode is final, which
 * keeps them in step for the adapter's life. Each bound row gets an ActionClickListener that
 * carries this adapter, the holder and an action code of 4 or 6 depending on mode.
 */
package app.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.FragmentActivity;
import app.model.ImageItem;
import app.util.ViewInflater;

import com.bumptech.glide.Glide;
import com.texonphoto.text.art.photomaker.R;

import java.util.List;

/**
 * Lists image items in one of two modes set by the last constructor argument: 0 loads each item's
 * uri, any other value loads its imagePath. Both modes inflate the same row layout.
 */
public final class ImageListAdapter extends RecyclerView.Adapter {
    public final int mode;
    public final Activity activity;
    public final List<ImageItem> items;
    public final boolean isEdit;

    public ImageListAdapter(FragmentActivity activity, List<ImageItem> imageItems, boolean isEdit, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.items = imageItems;
        this.isEdit = isEdit;
    }

    /**
     * Both branches return the list size, so mode does not change the count.
     */
    @Override
    public final int getItemCount() {
        switch (mode) {
            case 0:
                return items.size();
            default:
                return items.size();
        }
    }

    /**
     * Ids are the positions themselves, so an item's id moves with it if the list is reordered.
     */
    @Override
    public final long getItemId(int position) {
        switch (mode) {
            case 0:
                return position;
            default:
                return position;
        }
    }

    /**
     * Using the position as the view type gives every row its own type, so RecyclerView only
     * reuses a holder for the position it was created for.
     */
    @Override
    public final int getItemViewType(int position) {
        return position;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        switch (mode) {
            case 0:
                View view = ViewInflater.inflate(parent, R.layout.rv_row_store_img_fragment, parent, false);
                ImageViewHolder viewHolder = new ImageViewHolder(view);
                viewHolder.thumbnail = view.findViewById(R.id.imageView);
                return viewHolder;
            default:
                View onlineView = ViewInflater.inflate(parent, R.layout.rv_row_store_img_fragment, parent, false);
                OnlineImageViewHolder onlineHolder = new OnlineImageViewHolder(onlineView);
                onlineHolder.icon = onlineView.findViewById(R.id.imageView);
                return onlineHolder;
        }
    }


    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (mode) {
            case 0:
                ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
                ImageItem imageItem = items.get(position);
                // A null entry binds nothing, so that row gets no image load and no click
                // listener.
                if (imageItem != null) {
                    Glide.with(activity).load(imageItem.uri).placeholder(R.drawable.placeholder).into(imageViewHolder.thumbnail);
                    imageViewHolder.itemView.setOnClickListener(new ActionClickListener(this, 4, imageViewHolder));
                }
                break;
            default:
                OnlineImageViewHolder onlineHolder = (OnlineImageViewHolder) holder;
                ImageItem onlineItem = items.get(position);
                System.out.println("iiiiiiiiiiiiiiiiisEdit03-=" + isEdit);
                if (onlineItem != null) {
                    Glide.with(activity).load(onlineItem.imagePath).placeholder(R.drawable.placeholder).into(onlineHolder.icon);
                    onlineHolder.itemView.setOnClickListener(new ActionClickListener(this, 6, onlineHolder));
                }
                break;
        }
    }
}

/*
 * Supplies the rows of an image list in one of two layouts. Mode 0 shows slider images that can be
 * selected or downloaded. Mode 1 shows saved images that can be deleted or shared.
 * onCreateViewHolder inflates and wires a holder for the mode, and onBindViewHolder loads the
 * thumbnail with Glide and attaches click listeners that keep a reference back to this adapter.
 * selectedPosition and overlayVisible are shared by all rows and decide whether a bound row's
 * overlay is hidden.
 */
package app.adapter;

import android.app.Activity;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.dialog.DeleteTarget;
import app.editor.handlers.ButtonClickHandler;
import app.model.ImageItem;
import app.model.SavedImage;

import com.bumptech.glide.Glide;
import com.miberen.textonphoto.Activities.StoreActivity;
import com.texonphoto.text.art.photomaker.R;

import java.util.List;

/**
 * Adapter with two modes fixed by the constructor. Mode 0 binds ImageItem rows with a Select or
 * Download button, and mode 1 binds SavedImage rows with delete and share. Binding casts each
 * element of items, so the list must hold the type that matches the mode.
 */
public final class MediaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Set to 0 or 1 by the constructor that ran; in every switch here, any value other than 0
     * takes the default branch.
     */
    public final int mode;
    public final Activity activity;
    public final List items;
    /**
     * Starts at 0. Each bind compares it with the bound position to decide whether overlayVisible
     * still applies to that row.
     */
    public int selectedPosition;
    /**
     * Shared by all rows. A bind at any position other than selectedPosition clears it, and
     * whenever it is false the bound row's overlay is made invisible.
     */
    public boolean overlayVisible;
    public final Object source; // status String in mode 0, DeleteTarget in mode 1
    public final boolean isEdit;

    /**
     * Mode 0. In binding, status "download" gives a Select button, "online" gives a Download
     * button, and any other value leaves the button as inflated.
     */
    public MediaAdapter(Activity activity, List items, String status, boolean isEdit) {
        this.mode = 0;
        this.selectedPosition = 0;
        this.activity = activity;
        this.items = items;
        this.source = status;
        this.isEdit=isEdit;
    }

    /**
     * Mode 1. dialogTarget is passed unchanged to every row's DeleteListener, which casts its
     * owner and value.
     */
    public MediaAdapter(Activity activity, List layerItems, DeleteTarget dialogTarget) {
        this.mode = 1;
        this.isEdit = false;
        this.selectedPosition = 0;
        this.activity = activity;
        this.items = layerItems;
        this.source = dialogTarget;
    }

    /**
     * Each position gets its own view type, so a recycled holder is only reused for the same
     * position; onCreateViewHolder ignores the type.
     */
    @Override
    public int getItemViewType(int position) {
        switch (this.mode) {
            case 0:
                return position;
            default:
                return position;
        }
    }

    /**
     * Ids are plain positions in both modes, so a row's id changes when earlier rows are removed.
     */
    @Override
    public long getItemId(int position) {
        switch (this.mode) {
            case 0:
                return position;
            default:
                return position;
        }
    }

    @Override
    public int getItemCount() {
        switch (this.mode) {
            case 0:
                return items.size();
            default:
                return items.size();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.mode) {
            case 0: {
                // The holder stores only icon, layout and button, and those are the three fields
                // that binding reads.
                View itemView = LayoutInflater.from(this.activity).inflate(R.layout.row_image_slider, parent, false);
                ImageSliderHolder holder = new ImageSliderHolder(itemView);
                holder.icon = itemView.findViewById(R.id.iv_img_slider);
                TextView iv_img_selected = itemView.findViewById(R.id.tv_title_sq_iv);
                TextView done = itemView.findViewById(R.id.btn_share);
                holder.layout = itemView.findViewById(R.id.rel_items_saved);
                holder.button = itemView.findViewById(R.id.btn_download);
                TextView pixa = itemView.findViewById(R.id.btn_pixabay);
                return holder;
            }

            default: {
                // All five SavedItemHolder fields are looked up here; the overlay is the
                // rel_items_saved container.
                View itemView = LayoutInflater.from(this.activity).inflate(R.layout.row_image_slider_saved, parent, false);
                SavedItemHolder holder = new SavedItemHolder(itemView);
                holder.thumbnail = itemView.findViewById(R.id.iv_img_slider);
                holder.nameText = itemView.findViewById(R.id.tv_title_sq_iv);
                holder.deleteButton = itemView.findViewById(R.id.btn_delete);
                holder.shareButton = itemView.findViewById(R.id.btn_share);
                holder.overlay = itemView.findViewById(R.id.rel_items_saved);
                return holder;
            }
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.mode) {
            case 0: {
                ImageSliderHolder sliderHolder = (ImageSliderHolder) holder;

                // The cast requires a mode 0 list of ImageItem. A null element skips the whole
                // bind, so the holder keeps whatever it showed before.
                ImageItem item = (ImageItem) this.items.get(position);

                System.out.println("iiiiiiiiiiiiiiiiisEdit05-="+ this.isEdit);
                if (item != null) {

                    Uri picUri = Uri.parse(item.imagePath);


                    Glide.with(this.activity).load(item.uri).into(sliderHolder.icon);

                    if (selectedPosition != position) overlayVisible = false;
                    if (!overlayVisible) sliderHolder.layout.setVisibility(View.INVISIBLE);
                    // Set click listener
                    sliderHolder.itemView.setOnClickListener(new ActionClickListener(this, 0, sliderHolder));
                    // Set button functionality
                    StoreActivity storeActivity=new StoreActivity();
                    // source is the status String in mode 0; switching on a null String throws
                    // NullPointerException. A new StoreActivity is created on every bind and is
                    // used only by the Download handler.
                    switch ((String) this.source) {
                        case "download":
                            sliderHolder.button.setText("Select");
                            sliderHolder.button.setIcon( activity.getResources().getDrawable(R.drawable.wand_icon));
                            sliderHolder.button.setOnClickListener(new ActionClickListener(this, 1, item));
                            break;
                        case "online":
                            sliderHolder.button.setText("Download");
                            sliderHolder.button.setIcon( activity.getResources().getDrawable(R.drawable.download_icon));
                            sliderHolder.button.setOnClickListener(new ButtonClickHandler(this, sliderHolder, item, storeActivity, 1));
                            break;
                        default:
                    }
                }
                break;
            }
            default: {
                SavedItemHolder savedHolder = (SavedItemHolder) holder;

                // The cast requires a mode 1 list of SavedImage.
                SavedImage layerItem = (SavedImage) this.items.get(position);



                // The listener is attached before the null check, so a null SavedImage row still
                // gets one. It keeps the position from bind time.
                DeleteListener deleteListener = new DeleteListener(savedHolder, (DeleteTarget) this.source, layerItem, position);
                savedHolder.deleteButton.setOnClickListener(deleteListener);
                if (layerItem != null) {

                    Glide.with(this.activity).load(layerItem.path).into(savedHolder.thumbnail);

                    String path = layerItem.path;

                    // Shows the text after the last slash. With no slash, lastIndexOf returns -1
                    // and the whole path is shown. Example: /sdcard/Pictures/a.png shows a.png.
                    String fileName = path.substring(path.lastIndexOf("/") + 1);
                    savedHolder.nameText.setText(fileName);

                    if (selectedPosition != position) overlayVisible = false;
                    if (!overlayVisible) savedHolder.overlay.setVisibility(View.INVISIBLE);
                    // Row clicks use ActionClickListener kind 2 with the holder, and share clicks
                    // use kind 3 with the SavedImage itself.
                    savedHolder.itemView.setOnClickListener(new ActionClickListener(this, 2, savedHolder));

                    // set share button functionality
                    savedHolder.shareButton.setOnClickListener(new ActionClickListener(this, 3, layerItem));

                }
                break;
            }
        }
    }


}

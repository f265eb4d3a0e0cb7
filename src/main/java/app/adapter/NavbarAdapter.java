/*
 * Lists the items of one editor category as rows in a RecyclerView. Each bind maps the category
 * string to an index. Asset categories then load a thumbnail with Glide from the app's asset
 * folder named after the lowercased category. Text categories show the string instead. Each row
 * gets a click listener that carries its item and an action code, and the editor, fragment manager
 * and activity are held for those listeners to reach.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.canvas.CanvasEditor;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentActivity;
import app.model.AssetItem;
import app.util.ViewInflater;

import com.bumptech.glide.Glide;
import com.texonphoto.text.art.photomaker.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Category picks the source. Stickers, Borders and Typography show asset thumbnails from
 * assetItems. Emojis and Lines show strings from textItems. Any other category binds nothing but
 * still counts textItems.
 */
public final class NavbarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Activity activity;
    public final List textItems;
    public final List assetItems;
    public final CanvasEditor editor;
    public final FragmentManager fragmentManager;
    public final String category;

    public NavbarAdapter(FragmentActivity activity, List textItems, ArrayList assetItems, CanvasEditor editor, FragmentManager fragmentManager, String selectedCategory) {
        this.activity = activity;
        this.textItems = textItems;
        this.assetItems = assetItems;
        this.editor = editor;
        this.fragmentManager = fragmentManager;
        this.category = selectedCategory;
    }

    /**
     * Returning the position gives every row its own view type, so a holder is only reused for the
     * same position and no stale thumbnail or title carries over.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * The position doubles as the item id, so ids are stable only while the lists are not
     * reordered.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        // This mapping repeats the one in onBindViewHolder, and the two must stay in step. A null
        // category throws at the switch.
        int categoryIndex = -1;
        switch (this.category){
            case "Stickers":
                categoryIndex=0;
                break;
            case "Borders":
                categoryIndex=1;
                break;
            case "Typography":
                categoryIndex=2;
                break;
            case "Emojis":
                categoryIndex=3;
                break;
            case "Lines":
                categoryIndex=4;
                break;
            default:break;
        }
        // Example: "Borders" maps to 1 and the count is assetItems.size(); "Emojis" maps to 3 and
        // "Poster" stays at -1, and both of those count textItems.size().
        switch (categoryIndex){
            case 0:
            case 1:
            case 2:return assetItems.size();
            // Emojis, Lines and unknown categories all count textItems, so textItems must be
            // non-null for them.
            default:return textItems.size();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // Every row uses one layout, and binding shows either the thumbnail or the title.
        View view = ViewInflater.inflate(parent, R.layout.rv_row_navbar_fragment, parent, false);
        // The holder's fields are filled after construction, as NavItemHolder takes only the view.
        NavItemHolder holder = new NavItemHolder(view);
        holder.thumbnail = view.findViewById(R.id.iv_sticker);
        holder.title = view.findViewById(R.id.tv_row_navbar_frag);
        return holder;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        NavItemHolder holder = (NavItemHolder) viewHolder;
        activity.getSharedPreferences("cat", Context.MODE_PRIVATE).edit();
        int categoryIndex = -1;
        // An unknown category ends at -1 and reaches the empty default branch, so its rows
        // (counted from textItems) keep the layout's default look and get no listener.
        switch (this.category){
            case "Stickers":
                categoryIndex=0;
                break;
            case "Borders":
                categoryIndex=1;
                break;
            case "Typography":
                categoryIndex=2;
                break;
            case "Emojis":
                categoryIndex=3;
                break;
            case "Lines":
                categoryIndex=4;
                break;
            default:break;
        }
        switch (categoryIndex){
            case 0:
            case 1:
            case 2:
                // getItemCount already calls size() on assetItems for these categories, so this
                // check only guards binding.
                if (assetItems!=null){
                    // The position stays below assetItems.size() because getItemCount returned
                    // that size for these three categories.
                    AssetItem assetItem = (AssetItem) assetItems.get(position);
                    // A null entry leaves the row unbound, with no visibility change and no click
                    // listener.
                    if (assetItem != null) {
                        holder.thumbnail.setVisibility(View.VISIBLE);
                        holder.title.setVisibility(View.GONE);
                        // The raw category string is switched on again to choose the code handed
                        // to AssetBitmapClickListener: 0 for Stickers, 1 for Borders and 2 for
                        // Typography.
                        switch (category) {
                            case "Stickers":
                                Glide.with(activity.getApplicationContext()).load("file:///android_asset/" + category.toLowerCase() + "/" + assetItem.fileName).into(holder.thumbnail);
                                holder.itemView.setOnClickListener(new AssetBitmapClickListener(this, assetItem, 0));
                                break;
                            case "Borders":
                                Glide.with(activity.getApplicationContext()).load("file:///android_asset/" + category.toLowerCase() + "/" + assetItem.fileName).into(holder.thumbnail);
                                holder.itemView.setOnClickListener(new AssetBitmapClickListener(this, assetItem, 1));
                                break;
                            case "Typography":
                                Glide.with(activity.getApplicationContext()).load("file:///android_asset/" + category.toLowerCase() + "/" + assetItem.fileName).into(holder.thumbnail);
                                holder.itemView.setOnClickListener(new AssetBitmapClickListener(this, assetItem, 2));
                        }

                    }

            }
                break;
            case 3:
            case 4:
                if (textItems!=null){
                    // Text lists must hold Strings, or this cast throws.
                    String textItem = (String) textItems.get(position);
                    if (textItem != null){
                        holder.title.setText(textItem);
                        // Both visibilities are set on every bind because the one row layout
                        // serves thumbnails and text alike.
                        holder.thumbnail.setVisibility(View.GONE);
                        holder.title.setVisibility(View.VISIBLE);
                        // Action 8 handles text rows.
                        holder.itemView.setOnClickListener(new ActionClickListener(this,8,textItem));
                    }
                }
                break;
            default:
                break;
        }

    }
}

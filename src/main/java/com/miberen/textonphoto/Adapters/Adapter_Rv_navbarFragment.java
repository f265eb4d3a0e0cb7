/*
 * Fills a grid with either image assets or text strings and, on a tap, sends the chosen item to
 * the shared PhotoEditor. fragType is set once in the constructor and picks the branch in both
 * onBindViewHolder and getItemCount. "Stickers", "Borders" and "Typography" read listStickers and
 * load files from the matching assets folder, while "Emojis" and "Lines" read listEmojis. Image
 * rows show a Glide thumbnail, but on a tap the same asset is decoded again with
 * getBitmapFromAsset so the editor receives a full Bitmap. A "Lines" tap also swaps the fragment
 * in R.id.frameLayout, which is why the FragmentManager is held.
 */
package com.miberen.textonphoto.Adapters;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.miberen.textonphoto.Fragments.MainFragment;
import com.miberen.textonphoto.Models.StickersModel;
import com.miberen.textonphoto.R;
import com.miberen.textonphoto.Utils.SharedPreferenceManager;

import ja.burhanrashid52.photoeditor.PhotoEditor;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class Adapter_Rv_navbarFragment extends RecyclerView.Adapter<Adapter_Rv_navbarFragment.ViewHolder> {
    /**
     * Entries for the three asset-based types; each icon is a file name that is appended to that
     * type's assets folder path.
     */
    private final List<StickersModel> listStickers;
    /**
     * Strings for "Emojis" and "Lines"; each is shown as row text and passed unchanged to the
     * editor on a tap.
     */
    private final List<String> listEmojis;
    private final Activity context;
    public final PhotoEditor mPhotoEditor;
    private final FragmentManager fragmentManager;
    /**
     * Fixed for the adapter's lifetime; a value other than the five handled names binds nothing
     * and counts rows from listEmojis.
     */
    private final String fragType;

    public Adapter_Rv_navbarFragment(Activity context, List<String> listEmojis, List<StickersModel> listStickers, PhotoEditor mPhotoEditor, FragmentManager fragmentManager, String fragType) {
        this.context = context;
        this.listEmojis = listEmojis;
        this.listStickers = listStickers;
        this.mPhotoEditor = mPhotoEditor;
        this.fragmentManager = fragmentManager;
        this.fragType = fragType;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_row_navbar_fragment, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SharedPreferenceManager s = new SharedPreferenceManager(context, "cat");
        switch (fragType) {
            case "Stickers":
                // A null list or a null entry skips the branch, so the row's views are left as
                // they were and no click listener is set.
                if (listStickers != null && listStickers.get(position) != null) {
                    StickersModel stickers = listStickers.get(position);

                    holder.iv_sticker.setVisibility(View.VISIBLE);
                    holder.textView.setVisibility(View.GONE);
                    Glide.with(context).load("file:///android_asset/stickers/" + stickers.getIcon()).into(holder.iv_sticker);
                    holder.itemView.setOnClickListener(view -> {
                        // The asset is decoded on the click itself; if it can't be opened or
                        // decoded, the bitmap is null and goes to addImage as it is.
                        Bitmap bitmap = getBitmapFromAsset(context, "stickers/" + stickers.getIcon());
                        mPhotoEditor.addImage(bitmap);
                    });
                }
                break;

            case "Borders":
                if (listStickers != null && listStickers.get(position) != null) {
                    StickersModel stickers = listStickers.get(position);

                    holder.iv_sticker.setVisibility(View.VISIBLE);
                    holder.textView.setVisibility(View.GONE);
                    Glide.with(context).load("file:///android_asset/borders/" + stickers.getIcon()).into(holder.iv_sticker);
                    holder.itemView.setOnClickListener(view -> {
                        Bitmap bitmap = getBitmapFromAsset(context, "borders/" + stickers.getIcon());
                        mPhotoEditor.addImage(bitmap);
                    });
                }
                break;

            case "Typography":
                if (listStickers != null && listStickers.get(position) != null) {
                    StickersModel stickers = listStickers.get(position);

                    holder.iv_sticker.setVisibility(View.VISIBLE);
                    holder.textView.setVisibility(View.GONE);
                    Glide.with(context).load("file:///android_asset/typography/" + stickers.getIcon()).into(holder.iv_sticker);
                    holder.itemView.setOnClickListener(view -> {
                        Bitmap bitmap = getBitmapFromAsset(context, "typography/" + stickers.getIcon());
                        mPhotoEditor.addImage(bitmap);
                    });
                }
                break;

            case "Emojis":
                // The text view replaces the image view, so one row layout serves both image and
                // text items.
                if (listEmojis != null) {
                    String emoji = listEmojis.get(position);
                    if (emoji != null) {
                        holder.textView.setText(emoji);
                        holder.iv_sticker.setVisibility(View.GONE);
                        holder.textView.setVisibility(View.VISIBLE);
                        holder.itemView.setOnClickListener(view -> {
                            // fragType never changes, so a row bound in this branch always takes
                            // the "Emojis" case and hands the string to addEmoji.
                            switch (fragType) {
                                case "Emojis":
                                    mPhotoEditor.addEmoji(emoji);
                                    break;
                                case "Lines":
                                    mPhotoEditor.addText(emoji, (context.getResources().getColor(R.color.Black)));
                                    fragmentManager.beginTransaction().replace(R.id.frameLayout, new MainFragment(mPhotoEditor, "Add Text"), "CropImageFragment").commit();
                                    break;
                            }
                        });
                    }
                }
                break;

            case "Lines":
                if (listEmojis != null) {
                    String emoji = listEmojis.get(position);
                    if (emoji != null) {
                        holder.textView.setText(emoji);
                        holder.iv_sticker.setVisibility(View.GONE);
                        holder.textView.setVisibility(View.VISIBLE);
                        holder.itemView.setOnClickListener(view -> {
                            // Here the "Lines" case runs: the string is added as text in the Black
                            // colour resource, then a MainFragment in "Add Text" mode replaces the
                            // fragment in R.id.frameLayout through an asynchronous commit.
                            switch (fragType) {
                                case "Emojis":
                                    mPhotoEditor.addEmoji(emoji);
                                    break;
                                case "Lines":
                                    mPhotoEditor.addText(emoji, (context.getResources().getColor(R.color.Black)));
                                    fragmentManager.beginTransaction().replace(R.id.frameLayout, new MainFragment(mPhotoEditor, "Add Text"), "CropImageFragment").commit();
                                    break;
                            }
                        });
                    }
                }
                break;

        }
    }

    /**
     * Opens a path relative to the assets root, for example "borders/" plus the icon name, and
     * decodes it. The result is null when the file can't be opened, and BitmapFactory also gives
     * null for data it can't decode.
     */
    public static Bitmap getBitmapFromAsset(Context context, String filePath) {
        AssetManager assetManager = context.getAssets();

        InputStream istr;
        Bitmap bitmap = null;
        try {
            istr = assetManager.open(filePath);
            bitmap = BitmapFactory.decodeStream(istr);
            istr.close();
        } catch (IOException e) {
            // bitmap stays null when the asset can't be opened
        }

        return bitmap;
    }


    @Override
    public int getItemCount() {
        // The name is first mapped to an index from 0 to 4. Indexes 0 to 2 count listStickers,
        // while 3, 4 and any unknown name count listEmojis, so the list for the active type must
        // not be null.
        int pos = -1;
        switch (fragType) {
            case "Stickers":
                pos = 0;
                break;
            case "Borders":
                pos = 1;
                break;
            case "Typography":
                pos = 2;
                break;
            case "Emojis":
                pos = 3;
                break;
            case "Lines":
                pos = 4;
                break;
        }
        switch (pos) {
            case 0:
                return listStickers.size();
            case 1:
                return listStickers.size();
            case 2:
                return listStickers.size();
            case 3:
                return listEmojis.size();
            case 4:
                return listEmojis.size();
        }
        return listEmojis.size();
    }


    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Using the position as the view type gives every row its own type, so RecyclerView reuses a
     * holder only at the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Both views come from rv_row_navbar_fragment; each bind shows one of them and hides the
         * other.
         */
        ImageView iv_sticker;
        TextView textView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_sticker = itemView.findViewById(R.id.iv_sticker);
            textView = itemView.findViewById(R.id.tv_row_navbar_frag);
        }
    }
}

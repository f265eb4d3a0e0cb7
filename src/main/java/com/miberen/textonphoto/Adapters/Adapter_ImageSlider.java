/*
 * Binds OnlineImageModel entries into slider pages that show the large image through Glide, with
 * an overlay of controls that tapping the page toggles. The type chosen at construction sets up
 * the main button. With "online" it saves the bitmap on screen through StoreActivity. With
 * "download" it sends the image URL either back to the calling activity or on to a new
 * EditPhotoActivity, depending on isEdit. The overlay state lives in fields shared by all pages,
 * so rebinding any page other than the last one tapped hides that page's overlay.
 */
package com.miberen.textonphoto.Adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.miberen.textonphoto.Activities.EditPhotoActivity;
import com.miberen.textonphoto.Activities.StoreActivity;
import com.miberen.textonphoto.Models.OnlineImageModel;
import com.miberen.textonphoto.R;
import com.google.android.material.button.MaterialButton;

import java.util.List;

public class Adapter_ImageSlider extends  RecyclerView.Adapter<Adapter_ImageSlider.ViewHolder>{

    private final Activity activity;
    private final List<OnlineImageModel> imageList;
    /**
     * With "online" or "download" the button is set up here. Any other value leaves it with its
     * layout defaults and no click listener.
     */
    private final String type;
    /**
     * When true, the "download" button returns a result instead of opening the editor. The same
     * flag is also passed to saveDownloadedImage.
     */
    private final boolean isEdit;
    /**
     * Shared by all holders together with isShow: isShow says whether a tap made the overlay
     * visible, and oldPosition holds the position of that tapped page.
     */
    private int oldPosition=0;
    private boolean isShow;

    public Adapter_ImageSlider(Activity activity, List<OnlineImageModel> imageList, String type, boolean isEdit) {
        this.activity = activity;
        this.imageList = imageList;
        this.type = type;
        this.isEdit = isEdit;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(activity).inflate(R.layout.row_image_slider, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        // A null list entry leaves the holder unbound, so its views keep whatever they showed
        // before.
        final OnlineImageModel model = imageList.get(position);
        System.out.println("iiiiiiiiiiiiiiiiisEdit05-=" + isEdit);

        if (model != null) {
            Uri uri = Uri.parse(model.getLargeImageURL());
            Glide.with(activity).load(model.getLargeImageURL()).into(holder.imageView);

            // Example: after page 2 is tapped (oldPosition 2, isShow true), binding page 3 sets
            // isShow to false and hides page 3's overlay. Rebinding page 2 while isShow is still
            // true leaves its overlay visible.
            if (oldPosition != position) {
                isShow = false;
            }
            if (!isShow){
                holder.rel_items.setVisibility(View.INVISIBLE);
            }

            // When isShow is false, a tap fades the overlay in and makes this page oldPosition.
            // When isShow is true, the tap fades the tapped page's overlay out and clears isShow.
            holder.itemView.setOnClickListener(v -> {
                if (!isShow) {
                    isShow = true;
                    oldPosition = holder.getAdapterPosition();
                    holder.rel_items.setVisibility(View.VISIBLE);
                    holder.rel_items.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.fade_in));
                } else {
                    holder.rel_items.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.fade_out));
                    holder.rel_items.setVisibility(View.INVISIBLE);
                    isShow = false;
                }
            });
            StoreActivity storeActivity = new StoreActivity();
            switch (type) {
                case "online":
                    holder.btn_download.setText("Download");
                    Drawable downloadIcon = activity.getResources().getDrawable(R.drawable.download_icon);
                    holder.btn_download.setIcon(downloadIcon);
                    // Acts only once Glide has set a drawable. The cast requires that drawable to
                    // be a BitmapDrawable.
                    holder.btn_download.setOnClickListener(view -> {
                        if (holder.imageView.getDrawable() != null) {
                            System.out.println("ppppppppppppprgrs0-=" + model.getLargeImageURL());
                            String name = activity.getResources().getString(R.string.folder_name);
                            BitmapDrawable image = (BitmapDrawable) holder.imageView.getDrawable();
                            Bitmap bitmap = image.getBitmap();
                            // Saves the bitmap as it is shown on screen, not a new download of the
                            // URL, and passes along the model id and isEdit.
                            storeActivity.saveDownloadedImage(activity, bitmap, model.getId(), isEdit);
                        }
                    });
                    break;
                case "download":
                    holder.btn_download.setText("Select");
                    Drawable selectIcon = activity.getResources().getDrawable(R.drawable.wand_icon);
                    holder.btn_download.setIcon(selectIcon);
                    holder.btn_download.setOnClickListener(view -> {
                        // In edit mode the image URL goes back to the caller as "uri" with
                        // RESULT_OK. Otherwise a new editor is started with the same extra.
                        if (isEdit) {
                            Intent returnIntent = new Intent();
                            returnIntent.putExtra("uri", model.getLargeImageURL());
                            activity.setResult(Activity.RESULT_OK, returnIntent);
                            activity.finish();
                        } else {
                            Intent intent = new Intent(activity, EditPhotoActivity.class);
                            intent.putExtra("uri", model.getLargeImageURL());
                            activity.startActivity(intent);
                        }
                        System.out.println("iiiiiiiiiiiiiiiiisEdit06-=" + isEdit);
                    });
                    break;
            }
        }

    }



    /**
     * Asks the media scanner to index the file at path so other apps can see it. The callback
     * only logs.
     */
    public void callBroadCast(String path) {
        Log.e("-->", " >= 14");
        MediaScannerConnection.scanFile(activity, new String[]{path}, null, new MediaScannerConnection.OnScanCompletedListener() {
            public void onScanCompleted(String scannedPath, Uri uri) {
                Log.i("ExternalStorage", "Scanned " + scannedPath + ":");
                Log.i("ExternalStorage", "-> uri=" + uri);
            }
        });
    }

    /**
     * Shows a short toast and cancels it after 1500 ms. new Handler() takes the calling thread's
     * Looper, so this must run on a thread that has one, such as the main thread.
     */
    public void showToast(String msg){
        final Toast toast = Toast.makeText(activity, msg, Toast.LENGTH_SHORT);
        Handler handler = new Handler();
        handler.postDelayed(() -> {
            if (toast != null) {
                toast.cancel();
            }
        }, 1500);

        if (toast != null) {
            toast.show();
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public int getItemCount() {
        return imageList.size();
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the stable id and also as the view type, so each page has its own
        // type and holders are reused only at their own position.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * rel_items is the overlay that taps toggle. btn_download gets its label, icon and action from
     * onBindViewHolder according to type.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;
        TextView btn_pixabay, shareBtn, tv_title;
        RelativeLayout rel_items;
        MaterialButton btn_download;

        @SuppressLint("CutPasteId")
        public ViewHolder(View itemView) {
            super(itemView);

            imageView = itemView.findViewById(R.id.iv_img_slider);
            tv_title = itemView.findViewById(R.id.tv_title_sq_iv);
            shareBtn = itemView.findViewById(R.id.btn_share);
            rel_items = itemView.findViewById(R.id.rel_items_saved);
            btn_download = itemView.findViewById(R.id.btn_download);
            btn_pixabay = itemView.findViewById(R.id.btn_pixabay);
        }
    }

}

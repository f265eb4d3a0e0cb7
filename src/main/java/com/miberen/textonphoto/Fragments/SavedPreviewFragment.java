/*
 * Screen shown after an edited image is saved. It previews the saved image from its Uri, prints
 * the Uri as text, and lists share options. Its buttons open a full-screen preview, return to
 * editing, set the image as wallpaper, open a rating page, or finish to the dashboard. The Uri
 * reaches the preview, the path text, the share adapter and the dialog directly, and reaches
 * setWallpaper indirectly through the drawable Glide loads into imageView. onCreateView binds
 * views only when a host activity exists, and onClick dispatches every button by its view id.
 */
package com.miberen.textonphoto.Fragments;

import android.app.Activity;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.miberen.textonphoto.Activities.Dashboard;
import com.miberen.textonphoto.Activities.EditPhotoActivity;
import com.miberen.textonphoto.Adapters.Adapter_Rv_shareOptions;
import com.miberen.textonphoto.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import java.io.IOException;

public class SavedPreviewFragment extends ParentFragment implements View.OnClickListener {

    /**
     * titlesList, iconsList and bg_colors are parallel arrays: index i in each describes the same
     * share option. All three must keep seven entries in the same order.
     */
    private final String[] titlesList = {"Other", "Instagram", "Whatsapp",
            "Facebook", "Messenger", "Twitter", "Mail"};
    private final int[] iconsList = {R.drawable.share_icon, R.drawable.instagram_icon, R.drawable.whatsapp_icon,
            R.drawable.fb_icon, R.drawable.messenger_icon, R.drawable.twitter_icon, R.drawable.gmail_icon};
    /**
     * This array mixes resource kinds: index 1 is a drawable background and the other entries are
     * colour resources.
     */
    private final int[] bg_colors = {R.color.Dark_Slate_Grey, R.drawable.instagram_bg, R.color.whatsapp_color,
            R.color.facebook_color, R.color.messenger_color, R.color.twitter_color, R.color.gmail_color};
    FragmentManager fragmentManager;
    /**
     * Kept as a field because setWallpaper later reads the bitmap that Glide loaded into it.
     */
    ImageView imageView;
    private MaterialCardView cv_ratingBtn;
    private Uri mSaveImageUri;

    /**
     * Only the Uri constructor sets mSaveImageUri. With this one the preview image and path text
     * stay empty, set-wallpaper does nothing, and the adapter receives null.
     */
    public SavedPreviewFragment(){}
    public SavedPreviewFragment(Uri mSaveImageUri) {
        this.mSaveImageUri = mSaveImageUri;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_saved_preivew, container, false);

        // Without a host activity, the views stay unbound and no click listeners are attached.
        if (getActivity()!=null){
            fragmentManager = getActivity().getSupportFragmentManager();
            initViews(view);
        }
        return view;
    }

    private void initViews(View view) {

        RecyclerView rv_shareOptions;
        TextView tv_image_path;
        RelativeLayout rl_show_iv;
        MaterialButton btn_finish;
        MaterialButton btn_setWallpaper;
        MaterialButton btn_editNow;

        rv_shareOptions = view.findViewById(R.id.rv_shareOptions);
        imageView = view.findViewById(R.id.imageView);
        cv_ratingBtn=view.findViewById(R.id.cv_ratingBtn);
        tv_image_path = view.findViewById(R.id.tv_image_path);
        rl_show_iv = view.findViewById(R.id.rl_show_iv);

        // Glide loads asynchronously, so imageView can still be empty when a button is pressed.
        // The set-wallpaper branch checks for that before reading the drawable.
        if (mSaveImageUri != null) {
            System.out.println("iiiiiiiiiiiiiiiiiiiirt1-=" + mSaveImageUri.toString());
            Glide.with(view.getContext()).load(mSaveImageUri.toString()).into(imageView);
            tv_image_path.setText(mSaveImageUri.toString());
        }

        btn_editNow = view.findViewById(R.id.btn_edit);
        btn_finish = view.findViewById(R.id.btn_finish);
        btn_setWallpaper = view.findViewById(R.id.btn_setWallpaper);


        btn_editNow.setOnClickListener(this);
        btn_finish.setOnClickListener(this);
        btn_setWallpaper.setOnClickListener(this);
        rl_show_iv.setOnClickListener(this);
        cv_ratingBtn.setOnClickListener(this);


        // getActivity() is non-null here because initViews runs only after the attachment check in
        // onCreateView. The adapter receives the Uri even when it is null.
        Adapter_Rv_shareOptions adapterRvShareOptions = new Adapter_Rv_shareOptions(getActivity(), titlesList, iconsList, bg_colors, mSaveImageUri);
        rv_shareOptions.setAdapter(adapterRvShareOptions);


        // The bar starts at a full five-of-five rating each time the screen opens.
        RatingBar ratingBar = view.findViewById(R.id.ratingbar);
        float rating = 5.0F;
        ratingBar.setRating(rating);
        int maxRating = 5;
        ratingBar.setMax(maxRating);
        ratingBar.setNumStars(maxRating);
    }

    @Override
    public void onClick(View v) {
        // switch on R.id values requires them to be compile-time constants, which holds in an
        // application module but not in a library module.
        switch (v.getId()) {
            case R.id.rl_show_iv:
                // Shows the saved image full-screen on black. The dialog closes from its close
                // icon or from a touch outside it. setImageURI decodes the image on the UI thread.
                Dialog nagDialog = new Dialog(v.getContext());
                nagDialog.setContentView(R.layout.dialog_layout_img_preview);
                nagDialog.setCanceledOnTouchOutside(true);
                Window window = nagDialog.getWindow();
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                window.setBackgroundDrawableResource(android.R.color.black);
                ImageView ivPreview = nagDialog.findViewById(R.id.iv_zoomable);
                ImageView ivCancel = nagDialog.findViewById(R.id.close_btn_sq_iv);
                ivCancel.setOnClickListener(v1 -> nagDialog.dismiss());
                ivPreview.setImageURI(mSaveImageUri);
                nagDialog.show();
                break;
            case R.id.btn_edit:
                // Edit only removes this fragment, which returns the user to whatever the host
                // activity shows beneath it.
                closeFrag();
                break;
            case R.id.btn_setWallpaper:
                // The drawable check keeps setWallpaper from casting a null drawable before Glide
                // has finished loading.
                if (getActivity() != null && imageView.getDrawable() != null)
                    setWallpaper(getActivity());
                break;
            case R.id.cv_ratingBtn:
                // Opens the rating page with ACTION_VIEW. startActivity throws
                // ActivityNotFoundException if no installed app can handle the link.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.texonphoto.text.art.photomaker"));
                startActivity(intent);
                break;
            case R.id.btn_finish:
                if (getActivity() != null) {
                    // CLEAR_TASK combined with NEW_TASK starts Dashboard as the root of a new task
                    // and clears the old task, so Back cannot return to the editor. finish() then
                    // ends the current activity as well.
                    startActivity(new Intent(getActivity(), Dashboard.class)
                            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK| Intent.FLAG_ACTIVITY_NEW_TASK)
                    );
                    getActivity().finish();
                }
                break;
        }

    }

    /**
     * Uses the drawable currently in imageView, which the caller checks is loaded, and assumes it
     * is a BitmapDrawable. The activity is cast to EditPhotoActivity for the toasts, so this
     * fragment must be hosted by one.
     */
    private void setWallpaper(Activity activity) {
        WallpaperManager wallpaperManager=WallpaperManager.getInstance(getActivity());
        BitmapDrawable bitmapDrawable=(BitmapDrawable) imageView.getDrawable();
        Bitmap bitmap=bitmapDrawable.getBitmap();
        try {
            // setBitmap runs on the calling UI thread. An IOException from it leads to the failure
            // toast instead of a crash.
            wallpaperManager.setBitmap(bitmap);
            ((EditPhotoActivity) activity).showToast("Succeed! Image has set as Wallpaper");
        } catch (IOException e) {
            e.printStackTrace();
            ((EditPhotoActivity) activity).showToast("Failed! Image can't set as Wallpaper");
        }
    }


}

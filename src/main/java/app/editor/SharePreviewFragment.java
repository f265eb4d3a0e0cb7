/*
 * Shows a saved image with share targets, a rating prompt and buttons to delete, finish, set as
 * wallpaper or view full screen. onCreateView loads the image from imageUri, builds the delete
 * confirmation dialog and routes every button and the preview area to onClick, which dispatches on
 * the view id. ConfirmDeleteListener works on this fragment's confirmDialog and imageUri and calls
 * removeSelf, so both fields must be set before its buttons are used. Nothing is wired when
 * getActivity() is null during view creation.
 */
package app.editor;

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
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.miberen.textonphoto.Activities.Dashboard;
import com.miberen.textonphoto.Activities.EditPhotoActivity;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.texonphoto.text.art.photomaker.R;

import java.io.IOException;

import app.adapter.ShareAdapter;
import app.editor.handlers.ClickDismissListener;
import androidx.fragment.app.FragmentActivity;

public class SharePreviewFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Location of the saved image, set only by the one-argument constructor; its string form is
     * loaded into the preview, shown as the path, passed to ShareAdapter and used as a file path
     * for deletion.
     */
    public Uri imageUri;
    public Dialog confirmDialog;
    /**
     * shareTargetNames, shareIcons and shareColors are parallel: index i in each describes the
     * same target, so all three must keep seven entries in the same order.
     */
    public final String[] shareTargetNames = {"Other", "Instagram", "Whatsapp", "Facebook",
            "Messenger", "Twitter", "Mail"};
    public final int[] shareIcons = {R.drawable.share_icon, R.drawable.instagram_icon,
            R.drawable.whatsapp_icon, R.drawable.fb_icon, R.drawable.messenger_icon, R.drawable.twitter_icon, R.drawable.gmail_icon};
    /**
     * Index 1 is a drawable resource, while the other entries are colour resources.
     */
    public final int[] shareColors = {R.color.Dark_Slate_Grey,
            R.drawable.instagram_bg,R.color.whatsapp_color,
            R.color.facebook_color, R.color.messenger_color, R.color.twitter_color, R.color.gmail_color};
    public ImageView previewImage;
    public static final int NO_CODE = 0;
    public MaterialCardView ratingCard;

    /**
     * Leaves imageUri null, so no image is loaded and the path text keeps whatever the layout
     * sets.
     */
    public SharePreviewFragment() {
    }

    public SharePreviewFragment(Uri imageUri) {
        this.imageUri = imageUri;
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_edit) {
            // confirmDialog exists only if the view was built while getActivity() was non-null.
            if (confirmDialog != null)
                confirmDialog.show();
        } else if (id == R.id.btn_finish) {
            if (getActivity() != null) {
                startActivity(new Intent(getActivity(), Dashboard.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                getActivity().finish();
            }
        } else if (id == R.id.btn_setWallpaper) {
            // Nothing to set while the preview holds no picture yet.
            if (getActivity() != null && previewImage.getDrawable() != null) {
                FragmentActivity context = getActivity();
                WallpaperManager wallpaperManager = WallpaperManager.getInstance(context);
                // The drawable must be a BitmapDrawable, or this cast throws ClassCastException.
                Bitmap bitmap = ((BitmapDrawable) previewImage.getDrawable())
                        .getBitmap();
                try {
                    // setBitmap throws IOException when the wallpaper cannot be set; either
                    // outcome is reported through the host activity, which must be an
                    // EditPhotoActivity.
                    wallpaperManager.setBitmap(bitmap);
                    ((EditPhotoActivity) context).showToast("Succeed! Image has set as Wallpaper");
                } catch (IOException e) {
                    e.printStackTrace();
                    ((EditPhotoActivity) context).showToast("Failed! Image can't set as Wallpaper");
                }
            }
        } else if (id == R.id.cv_ratingBtn) {
            // Opens the app's store page in whatever activity handles a view intent for that
            // address.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.texonphoto.text.art.photomaker"));
            startActivity(intent);
        } else if (id == R.id.rl_show_iv) {
            // A new full-screen dialog is built on every tap.
            Dialog previewDialog = new Dialog(v.getContext());
            previewDialog.setContentView(R.layout.dialog_layout_img_preview);
            previewDialog.setCanceledOnTouchOutside(true);
            // The preview dialog fills the whole window on a black background, and touching
            // outside it dismisses it.
            previewDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            previewDialog.getWindow().setBackgroundDrawableResource(android.R.color.black);
            ImageView closeDialog = previewDialog.findViewById(R.id.close_btn_sq_iv);
            ImageView zoomableImg = previewDialog.findViewById(R.id.iv_zoomable);
            closeDialog.setOnClickListener(new ClickDismissListener(previewDialog, 4));
            // The full-screen image is read from imageUri on each tap rather than copied from
            // previewImage.
            zoomableImg.setImageURI(imageUri);
            previewDialog.show();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater,
                                   ViewGroup container, Bundle savedInstanceState) {
        View layoutView = inflater.inflate(R.layout
                        .fragment_saved_preivew, container,
                false);
        // Without an activity only the bare layout is returned, so confirmDialog and previewImage
        // stay null.
        if (getActivity() != null) {
            // The delete confirmation is built once per view. It fills the window's width and wraps
            // its content's height.
            confirmDialog = new Dialog(requireActivity());
            confirmDialog.setContentView(R.layout.dialog_layout_confirm_del);
            confirmDialog.setCanceledOnTouchOutside(true);
            confirmDialog
                    .getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            confirmDialog.getWindow()
                    .setBackgroundDrawableResource(android.R.color.transparent);
            // Keep uses type 0, which only closes the dialog and removes this fragment; Remove
            // uses type 1, which tries to delete the file before removing the fragment.
            confirmDialog.findViewById(R.id.keepBtn).setOnClickListener(new ConfirmDeleteListener(this, 0));
            confirmDialog.findViewById(R.id.removeBtn).setOnClickListener(new ConfirmDeleteListener(this, 1));
            RecyclerView shareList = layoutView.findViewById(R.id.rv_shareOptions);
            previewImage = layoutView.findViewById(R.id.imageView);
            ratingCard = layoutView.findViewById(R.id.cv_ratingBtn);
            TextView imagePathText = layoutView.findViewById(R.id.tv_image_path);
            final View previewLayout = layoutView.findViewById(R.id.rl_show_iv);
            if (imageUri != null) {
                System.out.println("iiiiiiiiiiiiiiiiiiiirt1-=" + imageUri);
                // Glide loads asynchronously, so previewImage can have no drawable until the load
                // finishes, which is why the wallpaper handler checks for one.
                Glide.with(layoutView.getContext()).load(imageUri.toString()).into(previewImage);
                imagePathText.setText(imageUri.toString());
            }
            final MaterialButton editButton = layoutView.findViewById(R.id.btn_edit);
            final MaterialButton finishButton = layoutView.findViewById(R.id.btn_finish);
            final MaterialButton wallpaperButton = layoutView.findViewById(R.id.btn_setWallpaper);
            editButton.setOnClickListener(this);
            finishButton.setOnClickListener(this);
            wallpaperButton.setOnClickListener(this);
            previewLayout.setOnClickListener(this);
            ratingCard.setOnClickListener(this);
            // The adapter receives the three parallel arrays and the image location.
            ShareAdapter shareAdapter = new ShareAdapter(getActivity(), this.shareTargetNames, this.shareIcons, this.shareColors, this.imageUri);
            shareList.setAdapter(shareAdapter);
            // The rating bar is fixed at five filled stars out of five.
            RatingBar ratingBar = layoutView.findViewById(R.id.ratingbar);
            ratingBar.setRating(5.0f);
            ratingBar.setMax(5);
            ratingBar.setNumStars(5);
        }
        return layoutView;
    }
}

/*
 * One click listener whose behaviour is picked by actionType, with four untyped arguments that
 * each case casts to the types it needs. Case 0 saves the edited photo, asking for storage
 * permission first below Android Q. Case 1 writes a tapped thumbnail to the cache and either hands
 * its path back or passes it to the editor. Case 2 selects a colour swatch, case 3 expands or
 * collapses an image group, and any other value flips a view or an image. Cases 2 and 3 both write
 * the "str" preference: case 2 clears it and case 3 sets it.
 */
package app.editor.handlers;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.miberen.textonphoto.Activities.EditPhotoActivity;
import com.miberen.textonphoto.Activities.StoreActivity;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.karumi.dexter.Dexter;
import com.texonphoto.text.art.photomaker.R;

import ja.burhanrashid52.photoeditor.PhotoEditorView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import app.adapter.AssetImageAdapter;
import app.adapter.ColorHolder;
import app.adapter.MediaAdapter;
import app.adapter.PhotoHolder;
import app.adapter.SectionAdapter;
import app.adapter.SwatchAdapter;
import app.adapter.ImageSliderHolder;
import app.compat.PreferenceStore;
import app.editor.ImageFlipper;
import app.model.ColorItem;
import app.model.ImageGroup;
import app.model.ImageItem;
import app.types.FlipAxis;

public final class ButtonClickHandler implements View.OnClickListener {

    /**
     * Meaning and type depend on actionType; passing the wrong type for a case fails with
     * ClassCastException only when the click happens.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fourthArg;
    /**
     * 0 to 3 select a case; every other value runs the flip branch.
     */
    public final int actionType;

    public ButtonClickHandler(Object first, Object second, Object third, Object fourth, int action) {
        this.actionType = action;
        this.firstArg = first;
        this.secondArg = second;
        this.thirdArg = third;
        this.fourthArg = fourth;
    }

    @Override
    public void onClick(View view) {
        switch (this.actionType) {
            case 0: {
                EditPhotoActivity activity = (EditPhotoActivity) this.firstArg;
                EditText editText1 = (EditText) this.secondArg;
                EditText editText2 = (EditText) this.thirdArg;
                Dialog dialog = (Dialog) this.fourthArg;
                String userInput1 = editText1.getText().toString().trim();
                String userInput2 = editText2.getText().toString().trim();
                if (TextUtils.isEmpty(userInput1)) {
                    TextUtils.isEmpty(userInput2);
                }
                try {
                    // The progress dialog is made cancelable and shown only when the click came
                    // from a real view; show is skipped if it is already on screen.
                    if (view != null) {
                        activity.progressDialog.setCanceledOnTouchOutside(true);
                        activity.progressDialog.setCancelable(true);
                        activity.progressDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        activity.progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                        if (activity.progressDialog != null && !activity.progressDialog.isShowing()) {
                            activity.progressDialog.show();
                        }

                    }
                    // Format and quality are read at click time, so the latest choice made through
                    // ImageFormatListener is used.
                    Bitmap.CompressFormat format = activity.compressFormat;
                    int quality = activity.compressQuality;
                    // From Android Q the image is saved straight away; on older versions Dexter
                    // asks for write access, and PermissionGrantListener saves with the same
                    // format and quality once access is granted.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        activity.saveImage(format, quality);
                    } else {
                        Dexter.withContext(activity)
                                .withPermissions("android.permission.WRITE_EXTERNAL_STORAGE").withListener(new PermissionGrantListener(activity, format, quality)).check();
                    }
                    // The input dialog closes as soon as the save or the permission request
                    // starts, without waiting for either to finish.
                    dialog.dismiss();
                } catch (Exception ex) {
                    // Any failure is only printed; if it happens before dismiss, the dialog stays
                    // open.
                    ex.printStackTrace();
                }
                break;
            }
            case 1: {
                MediaAdapter mediaAdapter = (MediaAdapter) this.firstArg;
                ImageSliderHolder viewHolder = (ImageSliderHolder) this.secondArg;
                ImageItem item = (ImageItem) this.thirdArg;
                StoreActivity activity = (StoreActivity) this.fourthArg;
                // Nothing happens until the thumbnail has a drawable, and that drawable must be a
                // BitmapDrawable for the cast below.
                if (viewHolder.icon.getDrawable() != null) {
                    System.out.println("ppppppppppppprgrs0-=" + item.uri);
                    Activity context = mediaAdapter.activity;
                    String folderName = context.getResources().getString(R.string.folder_name);
                    Bitmap bitmap = ((BitmapDrawable) viewHolder.icon.getDrawable()).getBitmap();
                    String fileName = item.name + ".JPG";
                    FileOutputStream fos = null;
                    // Pictures go to a downloads folder inside the external cache, which is
                    // created on first use; the file name comes from item.name, so the same item
                    // overwrites its earlier copy.
                    File file = new File(context.getExternalCacheDir(), "downloads");
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    File targetFile = new File(file, fileName);
                    try {
                        fos = new FileOutputStream(targetFile);
                        // A full disk makes compress return false rather than throw.
                        if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)) {
                            throw new IOException("picture not written");
                        }
                        fos.flush();
                        fos.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                        // The stream is closed, and a picture that could not be written is not
                        // passed on.
                        if (fos != null) {
                            try {
                                fos.close();
                            } catch (Exception closeError) {
                                closeError.printStackTrace();
                            }
                        }
                        break;
                    }
                    // In edit mode the path is returned as the "uri" extra with RESULT_OK and the
                    // adapter's activity finishes; otherwise the editor is started with the same
                    // extra and the activity stays open.
                    boolean isEdit = mediaAdapter.isEdit;
                    if (isEdit) {
                        System.out.println("iiiiiiiiiiiiiiiiisEdit07-=" + isEdit + "=" + targetFile.getPath());
                        Intent resultIntent = new Intent();
                        resultIntent.putExtra("uri", targetFile.getPath());
                        context.setResult(Activity.RESULT_OK, resultIntent);
                        context.finish();
                    } else {
                        Intent editIntent = new Intent(context, EditPhotoActivity.class);
                        editIntent.putExtra("uri", targetFile.getPath());
                        context.startActivity(editIntent);
                    }
                }
                break;
            }

            case 2: {
                SwatchAdapter swatchAdapter = (SwatchAdapter) this.firstArg;
                RecyclerView.ViewHolder holder = (ColorHolder) this.secondArg;
                PreferenceStore preferenceStore = (PreferenceStore) this.thirdArg;
                ColorItem colorItem = (ColorItem) this.fourthArg;
                // The clicked holder's current position becomes the selected swatch, and
                // notifyDataSetChanged below redraws every row with the new selection.
                swatchAdapter.selectedPosition = holder.getAdapterPosition();
                // Clearing "str" to null removes the image name that case 3 stores there.
                preferenceStore.editor.putString("str", null);
                preferenceStore.editor.commit();
                swatchAdapter.selectedColor = colorItem.color;
                // The swatch adapter's callback must be a SectionAdapter or null; it is given -1,
                // the same value the collapse in case 3 uses.
                SectionAdapter sectionAdapter = (SectionAdapter) swatchAdapter.callback;
                if (sectionAdapter != null) {
                    sectionAdapter.setSelectedSection(-1);
                }
                swatchAdapter.notifyDataSetChanged();
                ExtendedFloatingActionButton fab = (ExtendedFloatingActionButton) swatchAdapter.extra;
                // show() is called only when the button is not currently shown.
                if (fab != null && !fab.isShown()) {
                    fab.show();
                }
                break;
            }

            case 3: {
                AssetImageAdapter imageAdapter = (AssetImageAdapter) this.firstArg;
                ImageGroup imageGroup = (ImageGroup) this.secondArg;
                RecyclerView.ViewHolder viewHolder = (PhotoHolder) this.thirdArg;
                PreferenceStore preferenceStore = (PreferenceStore) this.fourthArg;
                // Stores the image name at the clicked holder's position under "str", replacing any
                // swatch choice.
                String imageUri = (String) imageGroup.imageNames.get(viewHolder.getAdapterPosition());
                preferenceStore.editor.putString("str", imageUri);
                preferenceStore.editor.commit();
                // The old currentIndex is kept before the tag overwrites it, so the group that was
                // open until now can be found; a negative index skips that lookup.
                imageAdapter.previousIndex = imageAdapter.currentIndex;
                List<ImageGroup> imageGroups = imageAdapter.items;
                if (imageAdapter.previousIndex >= 0) {
                    imageAdapter.previousGroup = (ImageGroup) imageGroups.get(imageAdapter.previousIndex);
                }
                // The clicked view's tag must hold the group's Integer position in items; a
                // missing tag fails the unboxing with NullPointerException.
                imageAdapter.currentIndex = (Integer) view.getTag();
                imageAdapter.pendingGroup = (ImageGroup) imageGroups.get(imageAdapter.currentIndex);
                // Clicking the group that is already expanded collapses it and clears
                // the section's selectedSection.
                if (imageAdapter.pendingGroup != null && imageAdapter.pendingGroup.isExpanded) {
                    imageAdapter.pendingGroup.isExpanded = false;
                    if (imageAdapter.sectionAdapter != null) {
                        imageAdapter.sectionAdapter.selectedSection = -1;
                    }
                    imageAdapter.notifyItemChanged(imageAdapter.currentIndex);
                } else {
                    // Opening a group resets the swatch selection to position -1 and colour 0,
                    // collapses the previously expanded group, then expands this one.
                    SwatchAdapter swatchAdapterLocal = imageAdapter.sectionAdapter.swatchAdapter;
                    swatchAdapterLocal.selectedPosition = -1;
                    swatchAdapterLocal.selectedColor = 0;
                    if (swatchAdapterLocal.colors != null) {
                        swatchAdapterLocal.notifyDataSetChanged();
                    }
                    // The earlier group is marked collapsed and redrawn before this one is
                    // expanded, so only the newly clicked group is left open.
                    if (imageAdapter.previousIndex != -1 && imageAdapter.previousGroup != null) {
                        imageAdapter.previousGroup.isExpanded = false;
                        imageAdapter.notifyItemChanged(imageAdapter.previousIndex);
                    }
                    imageAdapter.pendingGroup.isExpanded = true;
                    imageAdapter.notifyItemChanged(imageAdapter.currentIndex);
                    if (imageAdapter.sectionAdapter != null) {
                        imageAdapter.sectionAdapter.setSelectedSection(imageAdapter.sectionIndex);
                    }
                }

                // The button is shown after either branch, whether the group opened or closed.
                ExtendedFloatingActionButton fabButton = imageAdapter.button;
                if (fabButton != null) {
                    fabButton.show();
                }

                break;
            }

            default: {
                ImageFlipper flipper = (ImageFlipper) this.firstArg;
                FlipAxis axis = (FlipAxis) this.secondArg;
                ImageView imageView = (ImageView) this.thirdArg;
                View layerView = (View) this.fourthArg;
                // ordinal 1 flips the view; ordinal 2 flips the image and draws a white-outlined copy of its bitmap
                int ordinal = axis.ordinal();
                if (ordinal != 1) {
                    if (ordinal == 2) {
                        RelativeLayout.LayoutParams rPar = new RelativeLayout.LayoutParams(
                                ((PhotoEditorView) flipper.container).getSource().getWidth(),
                                ((PhotoEditorView) flipper.container).getSource().getHeight()
                        );

                        // Rotation toggles between 0 and 180 degrees. Both checks compare the
                        // value read before the change, so the second cannot undo the first, and
                        // any other angle is left as it is.
                        float rotationY = imageView.getRotationY();
                        if (rotationY == 0.0f) {
                            imageView.setRotationY(180.0f);
                        }
                        if (rotationY == 180.0f) {
                            imageView.setRotationY(0.0f);
                        }
                        BitmapDrawable drawable = (BitmapDrawable) imageView.getDrawable();
                        Bitmap bitmap = drawable.getBitmap();
                        // The outlined copy is 8 pixels larger in each direction: a 100 x 50
                        // bitmap gives a 108 x 58 canvas.
                        Bitmap output = Bitmap.createBitmap(bitmap.getWidth() + 8, bitmap.getHeight() + 8, Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(output);
                        // Scaling by (size + 4) / size enlarges the image by 4 pixels in each
                        // direction: 104 / 100 = 1.04 and 54 / 50 = 1.08, giving a 104 x 54 copy
                        // drawn at the origin.
                        float scaleX = (float) (bitmap.getWidth() + (8 * 0.5)) / (float) bitmap.getWidth();
                        float scaleY = (float) (bitmap.getHeight() + (8 * 0.5)) / (float) bitmap.getHeight();
                        Matrix transformation = new Matrix();
                        transformation.setScale(scaleX, scaleY);
                        canvas.drawBitmap(bitmap, transformation, null);
                        // SRC_ATOP paints only over pixels already drawn, which turns the scaled
                        // copy into a white silhouette.
                        canvas.drawColor(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
                        // The original is drawn over the white shape 4 pixels in from the
                        // top-left, so a 4-pixel white band shows along the top and left edges,
                        // where the enlarged copy reaches past it.
                        canvas.drawBitmap(bitmap, (8 * 0.5f), (8 * 0.5f), null);

                        int w = output.getWidth(), h = output.getHeight();
                        Bitmap result = Bitmap.createBitmap(w, h, output.getConfig());

                        Canvas cv = new Canvas(result);
                        Matrix matrix = new Matrix();
                        cv.drawBitmap(output, matrix, null);
                        // The original is centred in result: 108 * 0.5 - 100 * 0.5 = 4 and 58 *
                        // 0.5 - 50 * 0.5 = 4, the same offset as in output.
                        cv.drawBitmap(bitmap, (float) (w * 0.5 - bitmap.getWidth() * 0.5), (float) (h * 0.5 - bitmap.getHeight() * 0.5), null);
                    }
                } else {
                    // The layer view toggles its rotation between 0 and 180 degrees in the same
                    // way; other angles are left unchanged.
                    float rotationY = layerView.getRotationY();
                    if (rotationY == 0.0f) {
                        layerView.setRotationY(180.0f);
                    }
                    if (rotationY == 180.0f) {
                        layerView.setRotationY(0.0f);
                    }
                }

                break;
            }
        }
    }


}

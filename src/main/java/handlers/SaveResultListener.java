package handlers;

import android.graphics.Bitmap;
import android.media.MediaScannerConnection;

import com.miberen.textonphoto.Activities.EditPhotoActivity;

import java.io.FileOutputStream;
import java.io.IOException;

import app.editor.SharePreviewFragment;
import app.editor.handlers.ScanLogger;
import ja.burhanrashid52.photoeditor.FileSaveHelper;
import support.SaveResult;

/**
 * Receives the save task's result on the main thread. On success it writes the editor's picture
 * to the result's path, at the size kept in the activity's savedWidth and savedHeight (left as
 * drawn while either is 0; turned upright for an upright picture), with this save's format and
 * quality, then shows the after-save screen over the editor.
 */
public final class SaveResultListener implements FileSaveHelper.FileSaveCallback {

    public final EditPhotoActivity activity;
    public final int quality;
    public final Bitmap.CompressFormat format;

    public SaveResultListener(EditPhotoActivity activity, int quality, Bitmap.CompressFormat format) {
        this.activity = activity;
        this.quality = quality;
        this.format = format;
    }

    @Override
    public void onSaveResult(SaveResult result) {
        if (!result.success) {
            activity.progressDialog.dismiss();
            activity.showToast("Failed to save Image");
            return;
        }
        Bitmap bitmap = EditPhotoActivity.trimBitmap(activity.photoEditorView);
        int width = activity.savedWidth;
        int height = activity.savedHeight;
        // A size wider than tall is turned upright for a picture taller than wide.
        if (bitmap.getHeight() > bitmap.getWidth() && width > height) {
            width = activity.savedHeight;
            height = activity.savedWidth;
        }
        if (width > 0 && height > 0) {
            bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
        }
        try {
            FileOutputStream out = new FileOutputStream(result.path);
            bitmap.compress(format, quality, out);
            out.flush();
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
            activity.progressDialog.dismiss();
            activity.showToast("Failed to save Image");
            return;
        }
        MediaScannerConnection.scanFile(activity, new String[]{result.path}, null, new ScanLogger(0));
        activity.progressDialog.dismiss();
        // The after-save screen covers the whole editor until its delete dialog removes it.
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new SharePreviewFragment(result.uri), "SharePreviewFragment")
                .commit();
    }
}

/*
 * Dexter listener for the storage request made when saving below Android Q. Once every permission
 * is granted, it saves with the format and quality captured at click time. If any permission is
 * permanently denied, it shows a dialog that leads to the app's settings.
 */
package app.editor.handlers;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;

import com.miberen.textonphoto.Activities.EditPhotoActivity;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

public final class PermissionGrantListener implements MultiplePermissionsListener {

    public final EditPhotoActivity activity;
    public final Bitmap.CompressFormat format;
    public final int quality;

    public PermissionGrantListener(EditPhotoActivity activity, Bitmap.CompressFormat format, int quality) {
        this.activity = activity;
        this.format = format;
        this.quality = quality;
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
        // Continuing at once asks again without showing any explanation first.
        permissionToken.continuePermissionRequest();
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        if (multiplePermissionsReport.areAllPermissionsGranted()) {
            this.activity.saveImage(this.format, this.quality);
        } else if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
            Activity activity = this.activity;
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle("Grant Permissions");
            builder.setMessage("This app needs permission to use this feature. You can grant them in app settings.");
            // DialogActionListener action 1 opens this app's settings page; DialogCloseListener
            // action 1 cancels the dialog.
            builder.setPositiveButton("GOTO SETTINGS", new DialogActionListener(activity, 1));
            builder.setNegativeButton("Cancel", new DialogCloseListener(1));
            builder.show();
        }
    }
}

/*
 * Dialog button listener that, depending on action, closes the editor activity, opens the app's
 * page in the system settings, or removes an adjust-image fragment.
 */
package app.editor.handlers;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.miberen.textonphoto.Activities.EditPhotoActivity;

import app.editor.BaseFragment;
import app.editor.AdjustImageFragment;

public final class DialogActionListener

        implements DialogInterface.OnClickListener {

    public final int action;
    public final Object target;

    public DialogActionListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // Each value expects a different target type: 0 an EditPhotoActivity, 1 any Activity, and
        // anything else an AdjustImageFragment.
        switch (this.action) {
            case 0:
                Activity editorActivity = (EditPhotoActivity) this.target;
                editorActivity.finish();
                break;
            case 1:
                Activity activity = (Activity) this.target;
                // Cancelling first also fires any cancel listener set on the dialog.
                dialogInterface.cancel();
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // A package URI for this app makes the settings screen open on its own details
                // page, where permissions can be granted by hand.
                intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                // The outcome comes back to the activity's onActivityResult with request code 101.
                activity.startActivityForResult(intent, 101);
                break;
            default:
                BaseFragment fragment = (AdjustImageFragment) this.target;
                fragment.removeSelf();
                break;
        }
    }


}

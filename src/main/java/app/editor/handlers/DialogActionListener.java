package app.editor.handlers;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.miberen.textonphoto.Activities.EditPhotoActivity;

import app.editor.BaseFragment;
import app.editor.AdjustImageFragment;

public final class DialogActionListener

        implements DialogInterface.OnClickListener {

    public final int which;
    public final Object target;

    public DialogActionListener(Object target, int state) {
        this.which = state;
        this.target = target;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Each value expects a different target type: 0 an EditPhotoActivity, 1 any Activity, and
        // anything else a AdjustImageFragment.
        switch (this.which) {
            case 0:
                Activity activity2 = (EditPhotoActivity) this.target;
                int NO_CODE2 = EditPhotoActivity.NO_CODE;
                activity2.finish();
                break;
            case 1:
                Activity activity = (Activity) this.target;
                int NO_CODE = EditPhotoActivity.NO_CODE;
                // Cancels rather than dismisses the dialog, then opens this package's app details
                // settings.
                dialogInterface.cancel();
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", activity.getPackageName(), (String) null));
                // The settings screen's result comes back to the activity with request code 101.
                activity.startActivityForResult(intent, 101);
                break;
            default:
                BaseFragment fragment = (AdjustImageFragment) this.target;
                int DEFAULT_OPTION = AdjustImageFragment.DEFAULT_OPTION;
                fragment.removeSelf();
                break;
        }
    }


}

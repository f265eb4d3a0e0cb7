package app.editor.handlers;

import android.content.DialogInterface;

import com.miberen.textonphoto.Activities.EditPhotoActivity;

import app.editor.AdjustImageFragment;

public final class DialogCloseListener implements DialogInterface.OnClickListener {

    public final int action;

    public DialogCloseListener(int action) {
        this.action = action;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Only action 1 cancels, which also fires any cancel listener. Every other value just
        // dismisses.
        switch (this.action) {
            case 0:
                int NO_CODE = EditPhotoActivity.NO_CODE;
                dialogInterface.dismiss();
                break;
            case 1:
                int NO_CODE2 = EditPhotoActivity.NO_CODE;
                dialogInterface.cancel();
                break;
            default:
                int DEFAULT_OPTION = AdjustImageFragment.DEFAULT_OPTION;
                dialogInterface.dismiss();
                break;
        }
    }

}

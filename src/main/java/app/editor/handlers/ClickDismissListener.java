package app.editor.handlers;

import android.app.Dialog;
import android.view.View;

import com.miberen.textonphoto.Activities.EditPhotoActivity;

import app.editor.SharePreviewFragment;

public final class ClickDismissListener implements View.OnClickListener {

    public final Dialog dialog;
    public final int action;

    public ClickDismissListener(Dialog dialog, int action) {
        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        // Every action value, including unknown ones, ends by dismissing the dialog; the value
        // only decides which static field is read first.
        switch (this.action) {
            case 0:
                int NO_CODE = EditPhotoActivity.NO_CODE;
                dialog.dismiss();
                break;
            case 1:
                dialog.dismiss();
            break;
            case 2:
                dialog.dismiss();
            break;
            case 3:
                dialog.dismiss();
            break;
            default:
                int NO_CODE2 = SharePreviewFragment.NO_CODE;
                dialog.dismiss();
                break;
        }
    }


}

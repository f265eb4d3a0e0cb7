package compat;

import android.view.View;
import android.widget.TextView;

import com.miberen.textonphoto.Activities.EditPhotoActivity;
import com.texonphoto.text.art.photomaker.R;

/**
 * Click listener whose action is chosen by kind. Kind 3 serves the size buttons of the save
 * dialog (dialog_layout_save_img): it marks the tapped one and keeps its size in the activity's
 * savedWidth and savedHeight, where the save reads it.
 */
public final class ClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public ClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 3:
            default: {
                EditPhotoActivity activity = (EditPhotoActivity) this.owner;
                // Every size button is unmarked first, then the tapped one is marked.
                TextView[] buttons = {activity.autoSizeButton, activity.fullHdButton, activity.hdButton,
                        activity.hqButton, activity.sdButton, activity.customLabel, activity.xLabel};
                for (TextView button : buttons) {
                    button.setBackgroundColor(activity.transparentColor);
                    button.setTextColor(activity.blackColor);
                }
                activity.customButton.setBackgroundColor(activity.transparentColor);
                int id = view.getId();
                if (id == R.id.btn6_custom) {
                    // The custom width and height are read by the save button, not here, so the
                    // kept size stays as it was.
                    activity.customButton.setBackgroundColor(activity.blackColor);
                    activity.customLabel.setTextColor(activity.whiteColor);
                    activity.xLabel.setTextColor(activity.whiteColor);
                    return;
                }
                view.setBackgroundColor(activity.blackColor);
                ((TextView) view).setTextColor(activity.whiteColor);
                int width;
                int height;
                if (id == R.id.btn2_full_hd) {
                    width = 1920;
                    height = 1080;
                } else if (id == R.id.btn3_hd) {
                    width = 1280;
                    height = 720;
                } else if (id == R.id.btn4_hq) {
                    width = 854;
                    height = 480;
                } else if (id == R.id.btn5_sd) {
                    width = 640;
                    height = 360;
                } else {
                    // Auto: the size of the loaded picture, as the done button reads it. Without
                    // a loaded picture it is 0 x 0, and the picture is saved as drawn.
                    width = 0;
                    height = 0;
                    if (activity.originalSizeStore != null) {
                        width = activity.originalSizeStore.prefs.getInt("width", 0);
                        height = activity.originalSizeStore.prefs.getInt("height", 0);
                    }
                    activity.savedWidth = width;
                    activity.savedHeight = height;
                    return;
                }
                // The sizes are landscape; the save turns them upright for a picture taller than
                // wide.
                activity.savedWidth = width;
                activity.savedHeight = height;
                return;
            }
        }
    }
}

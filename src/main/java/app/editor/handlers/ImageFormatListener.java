/*
 * Records the chosen save format on the editor activity, where case 0 of ButtonClickHandler reads
 * it at the moment of saving.
 */
package app.editor.handlers;

import android.graphics.Bitmap;
import android.widget.RadioGroup;

import com.miberen.textonphoto.Activities.EditPhotoActivity;
import com.texonphoto.text.art.photomaker.R;

public final class ImageFormatListener implements RadioGroup.OnCheckedChangeListener {

    public final EditPhotoActivity activity;

    public ImageFormatListener(EditPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        switch (checkedId) {
            case R.id.radio_btn1:
                activity.compressFormat = Bitmap.CompressFormat.PNG;
                break;
            case R.id.radio_btn2:
                activity.compressFormat = Bitmap.CompressFormat.JPEG;
                break;
            // Any other checked id, including -1 when the group is cleared, keeps the earlier
            // format.
            default:
                break;
        }
    }
}

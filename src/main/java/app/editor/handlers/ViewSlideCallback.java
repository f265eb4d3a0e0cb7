package app.editor.handlers;

import android.view.View;
import android.widget.RelativeLayout;

import com.miberen.textonphoto.Activities.EditPhotoActivity;
import com.texonphoto.text.art.photomaker.R;

import com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class ViewSlideCallback extends BottomSheetCallback {

    public final int id;
    public final Object target;

    public ViewSlideCallback(Object target, int id) {
        this.id = id;
        this.target = target;
    }

    @Override
    public void onStateChanged(View view, int i) {
        switch (this.id) {
            case 0:
                break;
            default:
                BottomSheetDialog controller = (BottomSheetDialog) this.target;
                // Only state value 5 cancels the controller; id 0 ignores every state change.
                if (i == 5) {
                    controller.cancel();
                    break;
                }
                break;
        }
    }

    @Override
    public void onSlide(View view, float v) {
        switch (this.id) {
            case 0:
                RelativeLayout.LayoutParams layoutParamsNew = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                // Relayout happens only above an offset of 0.4. At or below it the last margin set
                // stays.
                if (v > 0.4d) {
                    // Bottom margin grows with the offset: height 800 at offset 0.5 gives 400.
                    layoutParamsNew.bottomMargin = (int) (view.getHeight() * v);
                    layoutParamsNew.addRule(RelativeLayout.BELOW, R.id.rel_top_etp);
                    ((EditPhotoActivity) this.target).mainLayout.setLayoutParams(layoutParamsNew);
                    break;
                }
                break;
            default:
                break;
        }
    }

}

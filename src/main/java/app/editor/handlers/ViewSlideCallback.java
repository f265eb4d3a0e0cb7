/*
 * Bottom sheet callback with two behaviours chosen by kind, each needing a different target. With
 * kind 0 the target is an EditPhotoActivity, whose main layout is pushed up as the sheet slides
 * open past 0.4. With any other kind the target is a BottomSheetDialog, which is cancelled once
 * its sheet is hidden.
 */
package app.editor.handlers;

import android.view.View;
import android.widget.RelativeLayout;

import com.miberen.textonphoto.Activities.EditPhotoActivity;
import com.texonphoto.text.art.photomaker.R;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class ViewSlideCallback extends BottomSheetCallback {

    public final int kind;
    public final Object target;

    public ViewSlideCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onStateChanged(View view, int newState) {
        switch (this.kind) {
            case 0:
                break;
            default:
                BottomSheetDialog dialog = (BottomSheetDialog) this.target;
                // Only the hidden state cancels the dialog; kind 0 ignores every state change.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    dialog.cancel();
                    break;
                }
                break;
        }
    }

    @Override
    public void onSlide(View view, float slideOffset) {
        switch (this.kind) {
            case 0:
                // Fresh full-size params are built on every slide event, so each margin that is
                // applied replaces the previous one.
                RelativeLayout.LayoutParams layoutParamsNew = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                // Only offsets above 0.4 are applied: a 600 px sheet at offset 0.5 gives a 300 px
                // bottom margin, with the layout placed below rel_top_etp. At or below 0.4 the
                // layout keeps whatever was last set.
                if (slideOffset > 0.4d) {
                    layoutParamsNew.bottomMargin = (int) (view.getHeight() * slideOffset);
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

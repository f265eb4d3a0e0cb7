/*
 * Applies one TextResizeFragment seek bar to the selection, chosen by mode. Mode 0 sets letter
 * spacing, 1 text size in pixels, 2 the width and any other value the height of the selected
 * view's layout params.
 */
package app.editor;

import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.SeekBar;

public final class TextResizeListener implements SeekBar.OnSeekBarChangeListener {
    public final TextResizeFragment owner;
    public final int mode;
    public TextResizeListener(TextResizeFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (this.mode) {
            case 0:
                // Letter spacing is in ems, so progress 0 to 100 maps to 0 to 2 ems; 25 gives 0.5.
                owner.selectedText.setLetterSpacing(progress / 50f);
                break;
            case 1:
                // Sizes of 8 px or less are ignored, and the text keeps its last size above 8.
                if (progress > 8) {
                    owner.selectedText.setTextSize(TypedValue.COMPLEX_UNIT_PX, progress);
                }
                break;
            case 2:
                if (owner.editor != null) {
                    if (owner.editor.getSelectedView() != null) {
                        // The layout params are changed in place and then set back, so the view
                        // picks up the new size. For example, progress 540 makes the selected view
                        // 540 px wide.
                        ViewGroup.LayoutParams layoutParams = owner.editor.getSelectedView().getLayoutParams();
                        layoutParams.width = progress;
                        owner.editor.getSelectedView().setLayoutParams(layoutParams);
                    }
                }
                break;
            default:
                if (owner.editor != null) {
                    if (owner.editor.getSelectedView() != null) {
                        ViewGroup.LayoutParams layoutParams = owner.editor.getSelectedView().getLayoutParams();
                        layoutParams.height = progress;
                        owner.editor.getSelectedView().setLayoutParams(layoutParams);
                    }
                }
                break;
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {

    }
}

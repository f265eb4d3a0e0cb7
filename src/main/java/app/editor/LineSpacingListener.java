/*
 * Applies seek-bar progress to the selected text's line spacing. Progress is the extra spacing in
 * pixels, and the multiplier captured when the listener was built stays fixed. For example,
 * progress 20 with multiplier 1.0 adds 20 px to every line.
 */
package app.editor;

import android.widget.SeekBar;

public final class LineSpacingListener implements SeekBar.OnSeekBarChangeListener {

    public final TextResizeFragment owner;

    /**
     * Line-spacing multiplier read from the text when TextResizeFragment created this listener.
     */
    public final float spacing;
    public LineSpacingListener(TextResizeFragment owner, float spacing) {
        this.owner = owner;
        this.spacing = spacing;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        owner.selectedText.setLineSpacing(progress, this.spacing);
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {

    }
}

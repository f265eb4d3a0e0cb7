/*
 * Routes seek bar progress into SpacedLinesFragment drawing settings, and only while the editor's
 * drawing view is in brush drawing mode. Kind 0 writes the size into the fragment's brushState and
 * reapplies it through the editor. Kind 1 writes the static BrushSettings.lineSpacing and any
 * other kind writes BrushSettings.lineWidth. Those two writes are not pushed to the editor here.
 */
package app.editor;

import android.widget.SeekBar;

import app.brush.BrushSettings;
import app.canvas.CanvasEditor;

/**
 * Seek listener for SpacedLinesFragment: kind 0 sets brush size, 1 alpha, and any other value
 * blur. target.editor must be a non-null CanvasEditor.
 */
public final class DrawSettingsSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final int kind;
    public final SpacedLinesFragment target;

    public DrawSettingsSeekListener(SpacedLinesFragment target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Outside brush drawing mode, each kind drops the progress and keeps the old value.
        switch (this.kind) {
            case 0:
                SpacedLinesFragment fragment = this.target;
                CanvasEditor editor = fragment.editor;
                if (editor.drawingView.brushDrawingMode) {
                    fragment.brushState.brushSize = progress;
                    editor.applyBrushSettings(fragment.brushState);
                }
                System.out.println("ooooooooooooooooopd71-=" + fragment.brushState.brushSize + "=" + BrushSettings.lineSpacing + "=" + BrushSettings.lineWidth);
                return;
            case 1:
                if (this.target.editor.drawingView.brushDrawingMode) {
                    // This is a static field, so the new value is seen by every reader of
                    // BrushSettings.lineSpacing, not just this fragment.
                    BrushSettings.lineSpacing = progress;
                }
                return;
            default:
                if (this.target.editor.drawingView.brushDrawingMode) {
                    BrushSettings.lineWidth = progress;
                }
                return;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}

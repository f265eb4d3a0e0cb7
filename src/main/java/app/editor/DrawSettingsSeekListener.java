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
    public void onProgressChanged(SeekBar seekBar, int progress, boolean z) {
        switch (this.kind) {
            case 0:
                SpacedLinesFragment t = this.target;
                final CanvasEditor m = (CanvasEditor) t.editor;
                // Every kind writes only while brush drawing mode is on.
                if (m.drawingView.brushDrawingMode) {
                    // Size is stored per fragment and pushed to the editor at once.
                    t.brushState.brushSize = progress;
                    ((CanvasEditor) t.editor).applyBrushSettings(t.brushState);
                }
                System.out.println("ooooooooooooooooopd71-=" + t.brushState.brushSize + "=" + BrushSettings.lineSpacing + "=" + BrushSettings.lineWidth);
                return;
            case 1:
                final CanvasEditor m2 = (CanvasEditor) this.target.editor;
                if (m2.drawingView.brushDrawingMode) {
                    // Alpha and blur are static on BrushSettings, so every instance shares them.
                    // They are not pushed to the editor here.
                    BrushSettings.lineSpacing = progress;
                }
                return;
            default:
                final CanvasEditor m3 = (CanvasEditor) this.target.editor;
                if (m3.drawingView.brushDrawingMode) {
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

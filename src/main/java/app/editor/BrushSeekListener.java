package app.editor;

import app.canvas.CanvasEditor;
import app.brush.BrushSettings;

import android.widget.SeekBar;

/**
 * One class serves two seek bars: kind 0 writes progress into the brush settings' brushSize, and
 * any other kind writes it into opacity. HandDrawLinesFragment uses 0 for brush size (0 to 100)
 * and 1 for opacity (0 to 255).
 */
public final class BrushSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final int kind;

    public final HandDrawLinesFragment owner;

    public BrushSeekListener(HandDrawLinesFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        HandDrawLinesFragment owner = this.owner;
        switch (this.kind) {
            case 0:
                CanvasEditor controller = owner.editor;
                // Changes apply only while the controller's drawing view has brushDrawingMode set;
                // otherwise the bar moves but the settings stay. drawingView must be non-null here.
                if (controller.drawingView.brushDrawingMode) {
                    BrushSettings settings = owner.brushSettings;
                    // Mutates the fragment's current brushSettings in place, then pushes it to the
                    // controller.
                    settings.brushSize = progress;
                    controller.applyBrushSettings(settings);
                    return;
                }
                return;
            default:
                CanvasEditor controller2 = owner.editor;
                if (controller2.drawingView.brushDrawingMode) {
                    BrushSettings settings2 = owner.brushSettings;
                    settings2.opacity = progress;
                    controller2.applyBrushSettings(settings2);
                    return;
                }
                return;
        }
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }
}

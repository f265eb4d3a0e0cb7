package app.editor;

import app.canvas.BrushDrawingView;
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
        int kind = this.kind;
        HandDrawLinesFragment owner = this.owner;
        switch (kind) {
            case 0:
                CanvasEditor canvasController = owner.editor;
                CanvasEditor controller = (CanvasEditor) canvasController;
                BrushDrawingView constraintLayout = controller.drawingView;
                // Changes apply only while the controller's drawing view has brushDrawingMode set;
                // otherwise the bar moves but the settings stay. drawingView must be non-null here.
                if (constraintLayout.brushDrawingMode) {
                    BrushSettings settings = owner.brushSettings;
                    // Mutates the fragment's current brushSettings in place, then pushes it to the
                    // controller.
                    settings.brushSize = progress;
                    controller.applyBrushSettings(settings);
                    return;
                }
                return;
            default:
                CanvasEditor canvasController2 = owner.editor;
                CanvasEditor controller2 = (CanvasEditor) canvasController2;
                BrushDrawingView constraintLayout2 = controller2.drawingView;
                if (constraintLayout2.brushDrawingMode) {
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

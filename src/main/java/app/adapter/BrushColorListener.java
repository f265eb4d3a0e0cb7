package app.adapter;

import top.defaults.colorpicker.ColorPickerPopup;

/**
 * Pushes the colour picked in the colour picker into the editor's brush settings while the drawing
 * view is active.
 */
public final class BrushColorListener extends ColorPickerPopup.ColorPickerObserver {

    public final SwatchAdapter swatchAdapter;

    // constructor
    public BrushColorListener(SwatchAdapter swatchAdapter) {
        this.swatchAdapter = swatchAdapter;
    }
    /**
     * The value is applied only while extra's drawingView is non-null and its brushDrawingMode is
     * set. Otherwise the value is dropped.
     */
    @Override
    public final void onColorPicked(int value) {
        Object extra = swatchAdapter.extra;
        if (((app.canvas.CanvasEditor) extra).drawingView != null && ((app.canvas.CanvasEditor) extra).drawingView.brushDrawingMode) {
            // The adapter's callback object is changed in place and then passed back.
            final app.brush.BrushSettings settings = (app.brush.BrushSettings) swatchAdapter.callback;
            settings.color = value;

            ((app.canvas.CanvasEditor) extra).applyBrushSettings(settings);
        }
    }
}

/*
 * One seek bar listener is shared by several fragments. kind chooses which fragment type target is
 * cast to and what the progress changes. A target that does not match its kind throws
 * ClassCastException on the first change. Kind 0 sets the shape brush size and kind 1 the eraser
 * size, both only in brush drawing mode. Kind 2 sets text opacity, kind 3 the neon glow, and any
 * other kind the text stroke width.
 */
package app.editor;

import android.widget.SeekBar;

import com.texonphoto.text.art.photomaker.R;

import ja.burhanrashid52.photoeditor.MagicTextView;

import app.canvas.BrushDrawingView;
import app.canvas.CanvasEditor;
import androidx.fragment.app.Fragment;

public final class SeekBarDispatcher implements SeekBar.OnSeekBarChangeListener {

    public final int kind;
    public final Fragment target;

    public SeekBarDispatcher(int kind, Fragment target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (this.kind) {
            case 0:
                DrawShapesFragment shapes = (DrawShapesFragment) this.target;
                if (shapes.editor.drawingView.brushDrawingMode) {
                    shapes.shapeSettings.brushSize = progress;
                    shapes.editor.applyBrushSettings(shapes.shapeSettings);
                }
                return;
            case 1:
                EraserShapeFragment eraser = (EraserShapeFragment) this.target;
                CanvasEditor controller = eraser.controller;
                // controller is checked for null here, unlike the editor used in kind 0.
                if (controller != null && controller.drawingView.brushDrawingMode) {
                    BrushDrawingView drawingView = controller.drawingView;
                    if (drawingView != null) {

                        drawingView.setBrushEraserSize(progress);
                    }
                }
                return;
            case 2:
                // Scales progress to an alpha fraction; for example, 50 gives 0.5f.
                float alpha = progress / 100.0f;
                SeekBarFragment option = (SeekBarFragment) this.target;
                // Acts only when toolName is exactly "Opacity". previewText is replaced with the
                // current text view on every change.
                if ("Opacity".equals(option.toolName)) {
                    CanvasEditor editor = option.editor;
                    if (!(editor == null || editor.getSelectedView() == null)) {
                        if (editor.getTextView(editor.getSelectedView()) != null) {
                            option.previewText = editor.getTextView(editor.getSelectedView());
                            option.previewText.setAlpha(alpha);
                        }
                    }
                }
                return;
            case 3:
                NeonTextFragment neon = (NeonTextFragment) this.target;
                if (neon.editor.getSelectedView() != null && neon.targetText != null) {
                    // Reads the text's current shadow radius and color. A color of 0 falls back to
                    // colorPrimary, so the glow is never drawn with a zero color.
                    neon.neonRadius = neon.targetText.getShadowRadius();
                    neon.neonColor = neon.targetText.getShadowColor();
                    System.out.println("rrrrrrrrrrrrrrrrrrrrrrds01-=" + neon.neonRadius + "=" + neon.neonColor);
                    if (neon.neonColor == 0) {
                        neon.neonColor = neon.getResources().getColor(R.color.colorPrimary);
                    }
                    // A progress of 0 leaves the shadow and stroke as they were.
                    if (progress > 0) {
                        neon.targetText.setShadowLayer(progress, 0.0f, 0.0f, neon.neonColor);
                    }
                    if (progress > 0) {
                        neon.targetText.setStroke(2.0f, neon.neonColor);
                    }
                }
                // The label shows progress times 2.5, truncated. For example, 10 shows "25 %" and
                // 40 shows "100 %". It updates even when no text is selected.
                float percentage = progress * 2.5f;
                neon.valueText.setText(((int) percentage) + " %");
                return;
            default:
                TextStrokeFragment stroke = (TextStrokeFragment) this.target;
                if (stroke.editor.getSelectedView() != null) {
                    MagicTextView textView = stroke.editor.getTextView(stroke.editor.getSelectedView());
                    if (textView != null) {
                        // Sets the stroke width to progress and keeps the text's current stroke
                        // color. The label changes only when there is a current view.
                        textView.setStroke(progress, textView.getStrokeColor());
                    }
                    stroke.strokeValueText.setText(String.valueOf(progress));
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

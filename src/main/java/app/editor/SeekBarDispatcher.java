package app.editor;

import android.widget.SeekBar;

import com.texonphoto.text.art.photomaker.R;

import ja.burhanrashid52.photoeditor.MagicTextView;

import app.canvas.BrushDrawingView;
import app.canvas.CanvasEditor;
import androidx.fragment.app.Fragment;

/**
 * One listener class serves several screens. kind selects the branch, and target must be the
 * matching fragment type or the cast throws: 0 shapes, 1 eraser, 2 text option, 3 neon, any other
 * value stroke.
 */
public final class SeekBarDispatcher implements SeekBar.OnSeekBarChangeListener {

    public final int kind;
    public final Fragment target;

    public SeekBarDispatcher(int kind, Fragment target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean z) {
        switch (this.kind) {
            case 0:
                DrawShapesFragment f = (DrawShapesFragment) this.target;
                // Size changes only take effect while brush drawing mode is on.
                if (((CanvasEditor) f.editor).drawingView.brushDrawingMode) {
                    f.shapeSettings.brushSize = progress;
                    ((CanvasEditor) f.editor).applyBrushSettings(f.shapeSettings);
                }
                return;
            case 1:
                EraserShapeFragment p = (EraserShapeFragment) this.target;
                CanvasEditor m = p.controller;
                // This branch tolerates a null controller, unlike the other branches.
                if (m != null && ((CanvasEditor) m).drawingView.brushDrawingMode) {
                    float f2 = (float) progress;
                    BrushDrawingView brushViewChangeListener = ((CanvasEditor) m).drawingView;
                    if (brushViewChangeListener != null) {

                        brushViewChangeListener.setBrushEraserSize(f2);
                    }
                }
                return;
            case 2:
                // Progress maps to alpha in hundredths; for example, 50 gives 0.5. The result
                // stays within 0..1 only if the seek bar max is 100.
                float f3 = ((float) progress) / 100.0f;
                SeekBarFragment fTextOptionSeek = (SeekBarFragment) this.target;
                // Only the "Opacity" option is handled; other options are ignored.
                if ("Opacity".equals(fTextOptionSeek.toolName)) {
                    CanvasEditor addTextFragmentListener = fTextOptionSeek.editor;
                    if (!(addTextFragmentListener == null || ((CanvasEditor) addTextFragmentListener).getSelectedView() == null)) {
                        CanvasEditor mainCanvasEditorView = (CanvasEditor) fTextOptionSeek.editor;
                        if (mainCanvasEditorView.getTextView(mainCanvasEditorView.getSelectedView()) != null) {
                            CanvasEditor mainCanvasEditorView2 = (CanvasEditor) fTextOptionSeek.editor;
                            fTextOptionSeek.previewText = mainCanvasEditorView2.getTextView(mainCanvasEditorView2.getSelectedView());
                            fTextOptionSeek.previewText.setAlpha(f3);
                        }
                    }
                }
                return;
            case 3:
                NeonTextFragment fNeonSeek = (NeonTextFragment) this.target;
                if (((CanvasEditor) fNeonSeek.editor).getSelectedView() != null && fNeonSeek.targetText != null) {
                    // The current shadow radius and color are read back into the fragment before
                    // the new layer is set.
                    fNeonSeek.neonRadius = fNeonSeek.targetText.getShadowRadius();
                    fNeonSeek.neonColor = fNeonSeek.targetText.getShadowColor();
                    System.out.println("rrrrrrrrrrrrrrrrrrrrrrds01-=" + fNeonSeek.neonRadius + "=" + fNeonSeek.neonColor);
                    // A shadow color of 0 falls back to the theme's primary color.
                    if (fNeonSeek.neonColor == 0) {
                        fNeonSeek.neonColor = fNeonSeek.getResources().getColor(R.color.colorPrimary);
                    }
                    // At progress 0 the text is left as it was.
                    if (progress > 0) {
                        float f4 = (float) progress;
                        fNeonSeek.targetText.setShadowLayer(f4, 0.0f, 0.0f, fNeonSeek.neonColor);
                    }
                    if (progress > 0) {
                        fNeonSeek.targetText.setStroke(2.0f, fNeonSeek.neonColor);
                    }
                }
                // The label shows progress times 2.5; for example, 40 gives "100 %". It is updated
                // even when there is no current text.
                float percentage = ((float) progress) * 2.5f;
                fNeonSeek.valueText.setText(((int) percentage) + " %");
                return;
            default:
                // Kind 4 and every other unlisted value land here.
                TextStrokeFragment fTextStrokeSeek = (TextStrokeFragment) this.target;
                if (((CanvasEditor) fTextStrokeSeek.editor).getSelectedView() != null) {
                    CanvasEditor mainCanvasEditorView3 = (CanvasEditor) fTextStrokeSeek.editor;
                    MagicTextView textStickerView = mainCanvasEditorView3.getTextView(mainCanvasEditorView3.getSelectedView());
                    if (textStickerView != null) {
                        textStickerView.setStroke((float) progress, textStickerView.getStrokeColor());
                    }
                    fTextStrokeSeek.strokeValueText.setText(String.valueOf(progress));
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

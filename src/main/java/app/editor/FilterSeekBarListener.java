/*
 * Turns adjust-sheet slider movement into live previews on a FilterImageView, one listener per
 * named filter. Brightness, contrast and saturation build a ColorMatrixColorFilter and set it on
 * the view; sharpen and hue replace the shown bitmap. Blur only updates its label while the slider
 * moves and renders the blur when the touch ends. Brightness and saturation values are also stored
 * on AdjustImageFragment, where FilterClickListener reads them when the edits are committed. Every
 * preview reads bitmaps the fragment owns (currentBitmap, workingBitmap), so the fragment must
 * have loaded them before a slider moves.
 */
package app.editor;

import android.graphics.Bitmap;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.renderscript.Allocation;
import androidx.renderscript.Element;
import androidx.renderscript.RenderScript;
import androidx.renderscript.ScriptIntrinsicBlur;

import app.color.ContrastTable;
import ja.burhanrashid52.photoeditor.FilterImageView;

/**
 * The name given at construction fixes which branch runs for the life of the listener.
 */
public final class FilterSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final String filterName;
    /**
     * May be null; every preview write in onProgressChanged is guarded, but the blur release in
     * onStopTrackingTouch writes without a check.
     */
    public final FilterImageView filterView;
    public final AdjustImageFragment owner;
    /**
     * Shows the value in the units each filter uses: a shift, a float, degrees scaled to 100,
     * pixels or a saturation step.
     */
    public final TextView valueText;

    public FilterSeekBarListener(AdjustImageFragment fragment, String filterName, FilterImageView filterImageView, TextView textView) {
        this.owner = fragment;
        this.filterName = filterName;
        this.filterView = filterImageView;
        this.valueText = textView;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The name is mapped to an index first and the index is switched on next; an unknown name
        // gives -1, which does nothing.
        int filterIndex;
        switch (this.filterName) {
            case "Brightness":
                filterIndex = 0;
                break;
            case "Sharpen":
                filterIndex = 1;
                break;
            case "Contrast":
                filterIndex = 2;
                break;
            case "Hue":
                filterIndex = 3;
                break;
            case "Blur":
                filterIndex = 4;
                break;
            case "Saturation":
                filterIndex = 5;
                break;
            default:
                filterIndex = -1;
                break;
        }
        FilterImageView filterImageView = this.filterView;
        TextView textView = this.valueText;
        AdjustImageFragment fragment = this.owner;
        switch (filterIndex) {
            case 0:
                // Progress runs from 0 up, with 100 as neutral; for example, progress 130 gives
                // +30 and progress 40 gives -60.
                int brightness = progress - 100;
                ColorMatrixColorFilter brightnessFilter = AdjustImageFragment.createBrightnessFilter(brightness);
                // The same filter is kept in savedBrightness as well as brightness.
                fragment.savedBrightness = brightnessFilter;
                // brightness is what the commit click in FilterClickListener reapplies to the
                // source image.
                fragment.brightness = brightnessFilter;
                if (filterImageView != null) {
                    filterImageView.setColorFilter(brightnessFilter);
                }
                if (textView != null) {
                    textView.setText(String.valueOf(brightness));
                    return;
                }
                return;
            case 1:
                // Both variants are built from currentBitmap on every change, and only one is
                // shown: softened (blurKernel) below 50, sharpened (sharpenKernel) from 50 up.
                // currentBitmap itself is never replaced here.
                Bitmap strongBitmap = AdjustImageFragment.convolve(fragment, fragment.currentBitmap, fragment.sharpenKernel);
                // The kernels are both run on every progress event, so each change costs two full
                // convolutions of currentBitmap.
                Bitmap softBitmap = AdjustImageFragment.convolve(fragment, fragment.currentBitmap, fragment.blurKernel);
                if (progress < 50) {
                    if (filterImageView != null) {
                        filterImageView.setImageBitmap(softBitmap);
                    }
                } else if (filterImageView != null) {
                    filterImageView.setImageBitmap(strongBitmap);
                }
                if (textView != null) {
                    textView.setText(String.valueOf(progress));
                    return;
                }
                return;
            case 2:
                // The offset flips sign at 10: progress 5 gives contrast 0.5 with offset +20, and
                // progress 15 gives contrast 1.5 with offset -20.
                float offset = -20.0f;
                if (progress < 10) {
                    offset = 20.0f;
                }
                float contrast = progress / 10.0f;
                ColorMatrixColorFilter contrastFilter = AdjustImageFragment.createContrastFilter(contrast, offset);
                // The filter is stored in savedContrast even when it is not applied; the commit
                // click reads the separate contrast field.
                fragment.savedContrast = contrastFilter;
                // At progress 0 the contrast is 0.0, so the view keeps its previous filter while
                // the label still shows "0.0".
                if (contrast != 0.0d && filterImageView != null) {
                    filterImageView.setColorFilter(contrastFilter);
                }
                if (textView != null) {
                    textView.setText(String.valueOf(contrast));
                    return;
                }
                return;
            case 3:
                // The label is progress / 3.59, for example 359 shows 100. applyHue gets the raw
                // progress as degrees and turns the copy made when the sheet opened, so each step
                // replaces the last instead of adding to it; the view then shows currentBitmap.
                float hue = progress / 3.59f;
                Bitmap bitmap = fragment.workingBitmap;
                if (bitmap != null) {
                    fragment.applyHue(bitmap, progress);
                }
                if (filterImageView != null) {
                    Bitmap bitmap2 = fragment.currentBitmap;
                    if (bitmap2 != null) {
                        filterImageView.setImageBitmap(bitmap2);
                    }
                }
                // The cast truncates, so progress 180 gives 50.13 and shows 50.
                textView.setText(String.valueOf((int) hue));
                return;
            case 4:
                // Dragging only relabels; the blur itself runs in onStopTrackingTouch, so no
                // RenderScript work is done per step.
                textView.setText(progress + " px");
                return;
            case 5:
                // savedSaturation is the value the commit click reapplies.
                fragment.savedSaturation = progress;
                if (textView != null) {
                    // The label is progress / 5.1 rounded, so 255 shows 50 and 100 shows 20.
                    textView.setText(String.valueOf(Math.round(progress / 5.1f)));
                }
                if (filterImageView != null) {
                    // Progress 100 is the neutral point; for example, progress 60 gives -40.
                    int saturationValue = progress - 100;
                    ColorMatrix colorMatrix = new ColorMatrix();
                    float adjust = 0;
                    float hueAngle = Math.max(-180.0f, Math.min(180.0f, adjust)) / 180.0f * 3.1415927f;
                    if (hueAngle != 0.0f) {
                        float cos = (float) Math.cos(hueAngle);
                        float sin = (float) Math.sin(hueAngle);
                        colorMatrix.postConcat(new ColorMatrix(new float[]{(cos * 0.787f) + 0.213f + (sin * -0.213f), (-0.715f * cos) + 0.715f + (sin * -0.715f), ((-0.072f) * cos) + 0.072f + (sin * 0.928f), 0.0f, 0.0f, ((-0.213f) * cos) + 0.213f + (sin * 0.143f), (cos * 0.28500003f) + 0.715f + (sin * 0.14f), ((-0.072f) * cos) + 0.072f + (sin * -0.283f), 0.0f, 0.0f, ((-0.213f) * cos) + 0.213f + (sin * -0.787f), (-0.715f * cos) + 0.715f + (sin * 0.715f), (cos * 0.928f) + 0.072f + (sin * 0.072f), 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f}));
                    }
                    int contrastValue = (int) Math.min(100.0f, Math.max(-100.0f, adjust));
                    if (contrastValue != 0) {
                        float fraction = ((float) contrastValue) % 1;
                        float curve = contrastValue < 0 ? ((float) contrastValue) / 100.0f : fraction == 0.0f ? (float) ContrastTable.values[contrastValue] : ((1.0f - fraction) * ((float) ContrastTable.values[contrastValue])) + (((float) ContrastTable.values[contrastValue + 1]) * fraction);
                        float scale = (curve * 127.0f) + 127.0f;
                        colorMatrix.postConcat(new ColorMatrix(new float[]{scale / 127.0f, 0.0f, 0.0f, 0.0f, (127.0f - scale) * 0.5f, 0.0f, scale / 127.0f, 0.0f, 0.0f, (127.0f - scale) * 0.5f, 0.0f, 0.0f, scale / 127.0f, 0.0f, (127.0f - scale) * 0.5f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f}));
                    }
                    float brightnessShift = Math.min(100.0f, Math.max(-100.0f, adjust));
                    if (brightnessShift != 0.0f) {
                        colorMatrix.postConcat(new ColorMatrix(new float[]{1.0f, 0.0f, 0.0f, 0.0f, brightnessShift, 0.0f, 1.0f, 0.0f, 0.0f, brightnessShift, 0.0f, 0.0f, 1.0f, 0.0f, brightnessShift, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f}));
                    }
                    // The value is clamped to [-100, 100], and positive values are then tripled.
                    // Progress 255 gives 155, which is clamped to 100 and tripled to 300 for a
                    // factor of 4. Progress 0 gives -100 and a factor of 0.
                    float saturation = Math.min(100.0f, Math.max(-100.0f, (float) saturationValue));
                    if (saturation != 0.0f) {
                        if (saturation > 0.0f) {
                            saturation *= 3.0f;
                        }
                        float factor = (saturation / 100.0f) + 1.0f;
                        // Each row mixes the channels by the luminance weights 0.3086, 0.6094 and
                        // 0.082. A factor of 1 is the identity, a factor of 0 turns every channel
                        // into the same gray, and a factor above 1 pushes colors away from that
                        // gray.
                        colorMatrix.postConcat(new ColorMatrix(new float[]{(0.3086f * (1.0f - factor)) + factor, 0.6094f * (1.0f - factor), 0.082f * (1.0f - factor), 0.0f, 0.0f, 0.3086f * (1.0f - factor), (0.6094f * (1.0f - factor)) + factor, 0.082f * (1.0f - factor), 0.0f, 0.0f, 0.3086f * (1.0f - factor), 0.6094f * (1.0f - factor), (0.082f * (1.0f - factor)) + factor, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f}));
                    }
                    // A new filter replaces whatever brightness or contrast filter was on the
                    // view. At progress 100 the saturation step adds nothing to the matrix.
                    filterImageView.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStopTrackingTouch(SeekBar seekBar) {
        // Only the Blur slider does work on release; the other filters already updated their
        // preview during the drag.
        if ("Blur".equals(this.filterName)) {
            AdjustImageFragment fragment = this.owner;
            // The blur always starts from currentBitmap and the result is only shown, never
            // stored, so releases do not stack. A second release at a smaller radius shows less
            // blur.
            Bitmap bitmap = fragment.currentBitmap;
            float progress = (float) seekBar.getProgress();
            // The radius is clamped to (0, 25], and 0 becomes 0.1, because setRadius below throws
            // outside 0 < r <= 25.
            if (progress <= 0.0f) {
                progress = 0.1f;
            } else if (progress > 25.0f) {
                progress = 25.0f;
            }
            // A RenderScript context is created and destroyed on each release, so nothing is held
            // between drags.
            RenderScript renderScript = RenderScript.create(fragment.requireContext());
            Bitmap blurred = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Allocation input = Allocation.createFromBitmap(renderScript, bitmap);
            Allocation output = Allocation.createFromBitmap(renderScript, blurred);
            ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
            blur.setInput(input);
            blur.setRadius(progress);
            blur.forEach(output);
            // The pixels are copied back into blurred before the context is torn down.
            output.copyTo(blurred);
            renderScript.destroy();
            this.filterView.setImageBitmap(blurred);
        }
    }
}

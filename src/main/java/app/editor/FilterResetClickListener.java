/*
 * Restores one adjust filter to its neutral state: the preview in the FilterImageView, the slider
 * position and, for some filters, the value label. The slider positions chosen here line up with
 * how FilterSeekBarListener reads progress; for example, progress 10 is contrast 1.0 and progress
 * 100 is brightness 0. The Hue and Blur resets also put the fragment's currentBitmap back to
 * originalBitmap. Later Sharpen and Blur previews read currentBitmap, so those resets also change
 * what those previews start from.
 */
package app.editor;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import ja.burhanrashid52.photoeditor.FilterImageView;

/**
 * Resets one named filter to its neutral state. Mode 0 also dismisses the adjust sheet, and any
 * other mode only resets. The two branches are otherwise identical, so a change to one must be
 * repeated in the other.
 */
public final class FilterResetClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 resets and dismisses the dialog, and any other value only
     * resets.
     */
    public final int mode;
    public final SeekBar seekBar;
    public final AdjustImageFragment owner;
    /**
     * May be null, so every write to the preview in onClick is guarded, while the slider and label
     * are used without a check.
     */
    public final FilterImageView filterView;
    /**
     * Matched exactly against the six names in onClick; an unknown name resets nothing, though
     * mode 0 still dismisses.
     */
    public final String filterName;
    public final TextView valueText;

    public FilterResetClickListener(AdjustImageFragment fragment, String filterName, FilterImageView filterImageView, SeekBar seekBar, TextView textView, int mode) {
        this.mode = mode;
        this.owner = fragment;
        this.filterName = filterName;
        this.filterView = filterImageView;
        this.seekBar = seekBar;
        this.valueText = textView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TextView textView = this.valueText;
        SeekBar seekBar = this.seekBar;
        FilterImageView filterImageView = this.filterView;
        String name = this.filterName;
        AdjustImageFragment fragment = this.owner;
        switch (this.mode) {
            case 0:
                switch (name) {
                    case "Contrast":
                        if (filterImageView != null) {
                            filterImageView.setColorFilter(AdjustImageFragment.createContrastFilter(1.0f, 0.0f));
                        }
                        // FilterSeekBarListener reads contrast as progress / 10, so 10 puts the
                        // slider at 1.0, the neutral contrast that the filter above also uses.
                        seekBar.setProgress(10);
                        break;
                    case "Hue":
                        // Hue keeps its turned pixels in currentBitmap, so pointing currentBitmap
                        // back at originalBitmap undoes every turn, not just the last one.
                        seekBar.setProgress(0);
                        textView.setText("0");
                        Bitmap bitmap = fragment.originalBitmap;
                        fragment.currentBitmap = bitmap;
                        if (filterImageView != null) {
                            filterImageView.setImageBitmap(bitmap);
                            break;
                        }
                        break;
                    case "Sharpen":
                        if (filterImageView != null) {
                            // Sharpen only shows convolved copies and never replaces
                            // currentBitmap, so showing currentBitmap drops the sharpened or
                            // softened preview.
                            filterImageView.setImageBitmap(fragment.currentBitmap);
                        }
                        seekBar.setProgress(0);
                        break;
                    case "Blur":
                        // Blur resets currentBitmap as Hue does, so a hue change made before this
                        // is lost too.
                        fragment.currentBitmap = fragment.originalBitmap;
                        if (filterImageView != null) {
                            filterImageView.setImageBitmap(fragment.originalBitmap);
                        }
                        seekBar.setProgress(0);
                        textView.setText("0");
                        break;
                    case "Brightness":
                        if (filterImageView != null) {
                            filterImageView.setColorFilter(AdjustImageFragment.createBrightnessFilter(0));
                        }
                        // FilterSeekBarListener subtracts 100 from brightness progress, so 100
                        // maps to the zero shift applied above.
                        seekBar.setProgress(100);
                        break;
                    case "Saturation":
                        if (filterImageView != null) {
                            // The view holds one color filter at a time, so clearing it removes
                            // whatever brightness, contrast or saturation filter is showing.
                            filterImageView.clearColorFilter();
                        }
                        // FilterSeekBarListener labels saturation as progress / 5.1 rounded, so
                        // 255 reads as 50.
                        seekBar.setProgress(255);
                        break;
                    default:
                        break;
                }
                // The dialog is dismissed only after the reset, and only when the fragment holds
                // one; a null dialog leaves the sheet open.
                AppCompatDialog dialog = fragment.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                }
                return;
            // Same per-filter resets as mode 0 without the dismiss, so it serves a reset control
            // inside a panel that stays open.
            default:
                switch (name) {
                    case "Contrast":
                        if (filterImageView != null) {
                            filterImageView.setColorFilter(AdjustImageFragment.createContrastFilter(1.0f, 0.0f));
                        }
                        seekBar.setProgress(10);
                        return;
                    case "Hue":
                        seekBar.setProgress(0);
                        textView.setText("0");
                        Bitmap bitmap = fragment.originalBitmap;
                        fragment.currentBitmap = bitmap;
                        if (filterImageView != null) {
                            filterImageView.setImageBitmap(bitmap);
                            return;
                        }
                        return;
                    case "Sharpen":
                        if (filterImageView != null) {
                            filterImageView.setImageBitmap(fragment.currentBitmap);
                        }
                        seekBar.setProgress(0);
                        return;
                    case "Blur":
                        fragment.currentBitmap = fragment.originalBitmap;
                        if (filterImageView != null) {
                            filterImageView.setImageBitmap(fragment.originalBitmap);
                        }
                        seekBar.setProgress(0);
                        textView.setText("0");
                        return;
                    case "Brightness":
                        if (filterImageView != null) {
                            filterImageView.setColorFilter(AdjustImageFragment.createBrightnessFilter(0));
                        }
                        seekBar.setProgress(100);
                        return;
                    case "Saturation":
                        if (filterImageView != null) {
                            filterImageView.clearColorFilter();
                        }
                        seekBar.setProgress(255);
                        return;
                    default:
                        return;
                }
        }
    }
}

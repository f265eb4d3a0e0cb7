/*
 * Turns a tapped toolbar item into an edit on the picture. The Black/White path maps the item's
 * name to a split code, rebuilds the fragment's bitmap from its original and shows the result in
 * the filter view. The Adjust path builds a bottom-sheet dialog and snapshots the image view's
 * bitmap as originalBitmap plus a mutable workingBitmap copy. It then sizes the seek bar for the
 * named adjustment, attaches listeners and shows the sheet. Both paths write their state into the
 * fragment passed as primary, and the Adjust path hands that fragment to every listener it
 * creates.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.material.R;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.adapter.ActionClickListener;
import app.editor.BlackWhiteFragment;
import app.editor.AdjustImageFragment;
import app.editor.FilterResetClickListener;
import app.editor.FilterSeekBarListener;

import ja.burhanrashid52.photoeditor.FilterImageView;

import app.model.ToolbarItem;

import app.actions.ActionApplier;

/**
 * Applies the option tapped in a FilterAdapter list: kind 3 opens the Adjust sheet, any other kind
 * splits the picture for Black/White. primary and secondary must hold the types each branch casts
 * them to. (EditPhotoActivity's kind 0 is never applied: it only hands AddTextDialog the activity
 * and the text layer.)
 */
public final class ViewCallback implements ActionApplier {
    public final int kind;
    public final Object primary;
    public final Object secondary;

    public ViewCallback(final Object primary, final int kind, final Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final void applyAction(final ToolbarItem toolbarItem) {
        final Object primary = this.primary;
        final Object secondary = this.secondary;
        switch (this.kind) {
            default: {
                final BlackWhiteFragment blackWhiteFragment = (BlackWhiteFragment)primary;
                final FilterImageView filterImageView = (FilterImageView)secondary;
                // getClass() on the cast fragment works as a null check: a null primary throws
                // NullPointerException here, before any work is done.
                blackWhiteFragment.getClass();
                // Writes a fixed prefix and the item's name to standard output on every tap.
                final StringBuilder sb = new StringBuilder("kkkkkkkkkkkkkkkkklop-=");
                sb.append(toolbarItem.name);
                System.out.println(sb.toString());
                final String label = toolbarItem.name;
                // A null name throws here, before the string switch.
                label.getClass();
                // A name other than the five listed leaves bitmap as it was, so the view is simply
                // set to the existing bitmap again.
                switch (label) {
                    case "None": {
                        // Each split is computed from originalBitmap rather than from the current
                        // bitmap.
                        blackWhiteFragment.bitmap = blackWhiteFragment.createSplitBitmap(blackWhiteFragment.originalBitmap, 1);
                        break;
                    }
                    case "Right": {
                        blackWhiteFragment.bitmap = blackWhiteFragment.createSplitBitmap(blackWhiteFragment.originalBitmap, 6);
                        break;
                    }
                    case "Left": {
                        blackWhiteFragment.bitmap = blackWhiteFragment.createSplitBitmap(blackWhiteFragment.originalBitmap, 2);
                        break;
                    }
                    case "Top": {
                        blackWhiteFragment.bitmap = blackWhiteFragment.createSplitBitmap(blackWhiteFragment.originalBitmap, 4);
                        break;
                    }
                    case "Bottom": {
                        blackWhiteFragment.bitmap = blackWhiteFragment.createSplitBitmap(blackWhiteFragment.originalBitmap, 8);
                        break;
                    }
                }
                // This runs for every name, including unrecognised ones.
                filterImageView.setImageBitmap(blackWhiteFragment.bitmap);
                break;
            }
            case 3: {
                final AdjustImageFragment filterFragment = (AdjustImageFragment)primary;
                final View view = (View)secondary;
                filterFragment.getClass();
                final StringBuilder sb = new StringBuilder("kkkkkkkkkkkkkkkkklop-=");
                sb.append(toolbarItem.name);
                System.out.println(sb.toString());
                // The dialog is built on the context of the view passed as secondary.
                final Context context = view.getContext();
                final String label = toolbarItem.name;
                final TypedValue typedValue = new TypedValue();
                // Uses the theme's bottomSheetDialogTheme if it resolves; otherwise it falls back
                // to the Material light bottom-sheet style.
                int themeId = R.style.Theme_Design_Light_BottomSheetDialog;
                if (context.getTheme().resolveAttribute(R.attr.bottomSheetDialogTheme, typedValue, true)) {
                    themeId = typedValue.resourceId;
                }
                final BottomSheetDialog dialog = new BottomSheetDialog(context, themeId);
                // Each tap creates a new dialog and replaces the fragment's dialog reference.
                filterFragment.dialog = dialog;
                dialog.setContentView(com.texonphoto.text.art.photomaker.R.layout.dialog_layout_adjust_image);
                // Taps outside the sheet do not close it, but the back action still cancels it.
                filterFragment.dialog.setCanceledOnTouchOutside(false);
                filterFragment.dialog.setCancelable(true);
                // Sizes the window to full width and content height, anchors it to the bottom,
                // gives it a transparent background and stops it dimming what lies behind.
                filterFragment.dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                filterFragment.dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                filterFragment.dialog.getWindow().setGravity(Gravity.BOTTOM);
                filterFragment.dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                // findViewById returns null for any id the layout lacks, which is what the null
                // checks below test.
                final TextView titleView = filterFragment.dialog.findViewById(com.texonphoto.text.art.photomaker.R.id.tv_title_adjust);
                final TextView valueView = filterFragment.dialog.findViewById(com.texonphoto.text.art.photomaker.R.id.tv_value_adjust);
                final View cancelButton = filterFragment.dialog.findViewById(com.texonphoto.text.art.photomaker.R.id.cancelBtn_adjust);
                final View clearButton = filterFragment.dialog.findViewById(com.texonphoto.text.art.photomaker.R.id.clearBtn_adjust);
                final View applyButton = filterFragment.dialog.findViewById(com.texonphoto.text.art.photomaker.R.id.applyBtn_adjust);
                final SeekBar seekBar = filterFragment.dialog.findViewById(com.texonphoto.text.art.photomaker.R.id.seekbar_adjust);
                if (titleView != null) {
                    titleView.setText(label);
                }
                final ImageView imageView = filterFragment.imageView;
                if (imageView != null) {
                    // The image view must be showing a BitmapDrawable, or this cast throws
                    // ClassCastException.
                    final Bitmap originalBitmap = ((BitmapDrawable)imageView.getDrawable()).getBitmap();
                    filterFragment.originalBitmap = originalBitmap;
                    Bitmap workingBitmap;
                    if (originalBitmap == null) {
                        workingBitmap = null;
                    }
                    else {
                        // The copy keeps the original's config and is mutable (true), so
                        // workingBitmap can be changed while originalBitmap stays as the
                        // reference.
                        workingBitmap = originalBitmap.copy(originalBitmap.getConfig(), true);
                    }
                    // When imageView is null, both bitmap fields keep whatever an earlier tap left
                    // in them.
                    filterFragment.workingBitmap = workingBitmap;
                }
                final FilterImageView filterImageView = filterFragment.imageView;
                // Listeners are wired only when the image view and the cancel and clear buttons
                // exist. seekBar, valueView and the apply button are used without a null check.
                if (filterImageView != null && cancelButton != null && clearButton != null) {
                    label.getClass();
                    // An unrecognised label leaves adjustment at -1, so the seek bar keeps the range
                    // and progress from the layout.
                    int adjustment = -1;
                    // Turns the label into an adjustment code, which only the switch below uses.
                    switch (label) {
                        case "Sharpen": {
                            adjustment = 1;
                            break;
                        }
                        case "Saturation": {
                            adjustment = 5;
                            break;
                        }
                        case "Contrast": {
                            adjustment = 2;
                            break;
                        }
                        case "Brightness": {
                            adjustment = 0;
                            break;
                        }
                        case "Blur": {
                            adjustment = 4;
                            break;
                        }
                        case "Hue": {
                            adjustment = 3;
                            break;
                        }
                    }
                    // Most ranges start at their midpoint. Saturation runs 0..510 starting at 255,
                    // Brightness 0..200 at 100, Contrast 0..20 at 10, and Sharpen 0..100 at 50.
                    // These setProgress calls run before the change listener is attached below, so
                    // that listener does not see them.
                    switch (adjustment) {
                        case 5: {
                            seekBar.setMax(510);
                            seekBar.setProgress(255);
                            break;
                        }
                        // Blur starts at 0 and writes "0" to the value text; Hue below does the
                        // same, and the other cases leave valueView alone.
                        case 4: {
                            seekBar.setMax(25);
                            seekBar.setProgress(0);
                            valueView.setText("0");
                            break;
                        }
                        // Hue sets only the max, so progress keeps its layout value. If
                        // workingBitmap exists, a hue of 0 is applied to it right away.
                        case 3: {
                            seekBar.setMax(359);
                            valueView.setText(String.valueOf(0));
                            final Bitmap workingBitmap2 = filterFragment.workingBitmap;
                            if (workingBitmap2 != null) {
                                filterFragment.applyHue(workingBitmap2, 0);
                                break;
                            }
                            break;
                        }
                        case 2: {
                            seekBar.setMax(20);
                            seekBar.setProgress(10);
                            break;
                        }
                        case 1: {
                            seekBar.setMax(100);
                            seekBar.setProgress(50);
                            break;
                        }
                        case 0: {
                            seekBar.setMax(200);
                            seekBar.setProgress(100);
                            break;
                        }
                    }
                    // The listeners capture label, so every change and reset acts on the filter
                    // chosen when the dialog was opened.
                    seekBar.setOnSeekBarChangeListener(new FilterSeekBarListener(filterFragment, label, filterImageView, valueView));
                    // The cancel and clear listeners differ only in their last argument: 0 for
                    // cancel, 1 for clear.
                    cancelButton.setOnClickListener(new FilterResetClickListener(filterFragment, label, filterImageView, seekBar, valueView, 0));
                    clearButton.setOnClickListener(new FilterResetClickListener(filterFragment, label, filterImageView, seekBar, valueView, 1));
                    // The apply button gets an ActionClickListener with code 10 and the chosen
                    // label.
                    applyButton.setOnClickListener(new ActionClickListener(filterFragment, 10, label));
                }
                if (cancelButton != null && seekBar != null && seekBar.getProgress() == 0) {
                    filterFragment.dialog.dismiss();
                }
                // Shows the newly built sheet unless it is already on screen.
                if (!filterFragment.dialog.isShowing()) {
                    filterFragment.dialog.show();
                }
            }
        }
    }
}

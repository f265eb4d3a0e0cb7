package app.adapter;

import android.view.View;

import app.colorpicker.ColorCallback;
import app.colorpicker.ColorDialog;
import top.defaults.colorpicker.ColorPickerView;

/**
 * Library-only case of {@link PreviewClickListener} (the colour picker popup's own OK button),
 * moved here unchanged so it stays out of the build. This folder is never compiled; mode, owner,
 * holder and payload are the fields of PreviewClickListener.
 */
public final class PreviewClickListenerLibrary implements View.OnClickListener {
    // The default case of PreviewClickListener.onClick(); cases 0 to 8 stay there.
    @Override
    public final void onClick(View view) {
        Object payload = this.payload;
        Object holder = this.holder;
        Object owner = this.owner;
        switch (mode) {
            default:
                {
                    ColorDialog colorDialog = (ColorDialog) owner;
                    ColorCallback callback = (ColorCallback) holder;
                    ColorPickerView picker = (ColorPickerView) payload;
                    // Dismissed before the callback runs, so the dialog closes even when no
                    // callback was given. The color is read from the picker at click time.
                    colorDialog.dialog.dismiss();
                    if (callback != null) {
                        callback.onColorSelected(picker.getColor());
                    }
                    return;
                }
        }
    }
}

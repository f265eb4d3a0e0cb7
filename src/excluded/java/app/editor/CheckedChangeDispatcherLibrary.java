package app.editor;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

/**
 * Library-only case of {@link CheckedChangeDispatcher} (material Chip's own checked-change
 * forwarding), moved here unchanged so it stays out of the build. This folder is never compiled;
 * kind and owner are the fields of CheckedChangeDispatcher.
 */
public final class CheckedChangeDispatcherLibrary implements CompoundButton.OnCheckedChangeListener {
    // The default case of CheckedChangeDispatcher.onCheckedChanged(); case 0 stays there.
    @Override
    public void onCheckedChanged(CompoundButton view, boolean z) {
        switch (this.kind) {
            default:
                // The event is forwarded to the chip's listener when one is set and is otherwise
                // dropped.
                Chip chip = (Chip) this.owner;
                CompoundButton.OnCheckedChangeListener onCheckedChangeListener = chip.k;
                if (onCheckedChangeListener != null) {
                    onCheckedChangeListener.onCheckedChanged(view, z);
                    return;
                }
                return;
        }
    }
}

package app.editor;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

import app.canvas.CanvasController;
import app.canvas.CanvasEditor;

/**
 * Checked-change listener shared by two owners: kind 0 expects a TextStrokeFragment, and any other
 * kind expects a Chip.
 */
public final class CheckedChangeDispatcher implements CompoundButton.OnCheckedChangeListener {

    public final int kind;
    public final Object owner;

    public CheckedChangeDispatcher(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(CompoundButton view, boolean z) {
        switch (this.kind) {
            case 0:
                TextStrokeFragment s = (TextStrokeFragment) this.owner;
                int tmp = TextStrokeFragment.defaultIndex;
                // Checked makes the current text's color transparent and unchecked makes it black.
                // This applies only when a current view exists.
                int color = z ? s.getHostResources().getColor(android.R.color.transparent) : s.getHostResources().getColor(android.R.color.black);
                CanvasController m = s.editor;
                if (((CanvasEditor) m).getCurrentView() != null) {
                    ((CanvasEditor) m).getTextView(((CanvasEditor) m).getCurrentView()).setTextColor(color);
                    return;
                }
                return;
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

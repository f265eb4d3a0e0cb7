package app.editor;

import android.widget.CompoundButton;

import app.canvas.CanvasEditor;

/**
 * Checked-change listener: kind 0 expects a TextStrokeFragment. (Its library-only Chip case is in
 * src/excluded/java/app/editor/CheckedChangeDispatcherLibrary.java.)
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
                // This applies only when the current view holds a text.
                int color = z ? s.getResources().getColor(android.R.color.transparent) : s.getResources().getColor(android.R.color.black);
                CanvasEditor m = s.editor;
                if (((CanvasEditor) m).getTextView(((CanvasEditor) m).getSelectedView()) != null) {
                    ((CanvasEditor) m).getTextView(((CanvasEditor) m).getSelectedView()).setTextColor(color);
                    return;
                }
                return;
        }
    }
}

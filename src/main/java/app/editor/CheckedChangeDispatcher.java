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
    public void onCheckedChanged(CompoundButton view, boolean isChecked) {
        switch (this.kind) {
            case 0:
                TextStrokeFragment stroke = (TextStrokeFragment) this.owner;
                // Checked makes the current text's color transparent and unchecked makes it black.
                // This applies only when the current view holds a text.
                int color = isChecked ? stroke.getResources().getColor(android.R.color.transparent) : stroke.getResources().getColor(android.R.color.black);
                CanvasEditor editor = stroke.editor;
                if (editor.getTextView(editor.getSelectedView()) != null) {
                    editor.getTextView(editor.getSelectedView()).setTextColor(color);
                    return;
                }
                return;
        }
    }
}

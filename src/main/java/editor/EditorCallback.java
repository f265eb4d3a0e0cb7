package editor;

import android.view.View;

/**
 * Told by the editor when the user asks to edit a text layer (a long press on it).
 */
public interface EditorCallback {
    void onEditTextChangeListener(View layer, String text, int colorCode);
}

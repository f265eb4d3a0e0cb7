package editor;

import android.view.View;

/**
 * Told when the drawing view has added a stroke.
 */
public interface LayerListener {
    void onItemUpdated(View view);
}

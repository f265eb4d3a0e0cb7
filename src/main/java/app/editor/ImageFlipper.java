package app.editor;

import android.view.ViewGroup;

/**
 * Flips a layer of the picture; container is the PhotoEditorView the layer lies on.
 */
public final class ImageFlipper {
    public final ViewGroup container;

    public ImageFlipper(ViewGroup container) {
        this.container = container;
    }
}

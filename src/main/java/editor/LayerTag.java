package editor;

/**
 * The tag of every layer view the editor adds, telling what the layer holds.
 */
public enum LayerTag {
    TEXT,
    IMAGE,
    BRUSH_DRAWING
}

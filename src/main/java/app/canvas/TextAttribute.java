package app.canvas;

/**
 * The text attributes a StyleState can hold.
 */
public enum TextAttribute {
    GRAVITY,
    COLOR
}

package app.canvas;

/**
 * The text attributes a StyleState can hold.
 */
public enum TextGravity {
    GRAVITY,
    COLOR
}

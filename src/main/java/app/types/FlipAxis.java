package app.types;

/**
 * What the flip of a layer turns (ButtonClickHandler's default case): VIEW mirrors the whole layer
 * view, IMAGE mirrors the image inside it; NONE turns nothing.
 */
public enum FlipAxis {
    NONE,
    VIEW,
    IMAGE
}

package app.canvas;

/**
 * The filters of the Filters panel, one per name in res/raw/filters_data. FilterRenderer holds
 * what each one does to the pixels; NONE gives the picture back unfiltered.
 */
public enum FilterEffect {
    NONE,
    AUTO_FIX,
    BLACK_WHITE,
    BRIGHTNESS,
    CONTRAST,
    CROSS_PROCESS,
    DOCUMENTARY,
    DUE_TONE,
    FISH_EYE,
    GRAIN,
    GRAY_SCALE,
    LOMISH,
    NEGATIVE,
    POSTERIZE,
    SATURATE,
    SEPIA,
    SHARPEN,
    TEMPERATURE,
    TINT,
    VIGNETTE
}

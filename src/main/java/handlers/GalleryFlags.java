package handlers;

/**
 * Set by the home screen before it opens the gallery.
 */
public final class GalleryFlags {
    public static boolean active;
}

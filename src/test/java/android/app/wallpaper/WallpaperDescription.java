package android.app.wallpaper;

/**
 * Test-only: Robolectric 4.18.1's ShadowWallpaperManager names this SDK 36 framework class in its
 * methods, and the SDK 35 android-all jar used here lacks it, so WallpaperManager could not load.
 * Nothing uses it; it only has to exist.
 */
public final class WallpaperDescription {
}

// Stand-in for the ad SDK's ad sizes.
package ads;

/**
 * A banner size in dp.
 */
public final class AdSizes {
    // The exit dialog's ad: 300 x 250 (medium rectangle).
    public static final AdSizes dialogSize = new AdSizes(300, 250);
    // The home screen's banner: 320 x 50.
    public static final AdSizes bannerSize = new AdSizes(320, 50);

    public final int width;
    public final int height;

    public AdSizes(int width, int height) {
        this.width = width;
        this.height = height;
    }
}

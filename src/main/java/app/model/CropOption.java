package app.model;

/**
 * A crop ratio of the crop screen: id picks the crop mode, icon is the file under assets/crop/,
 * and ratioWidth and ratioHeight (pixels, 0 for none) size its card.
 */
public class CropOption {
    public int id;
    public String title;
    public String icon;
    public int ratioWidth;
    public int ratioHeight;
}

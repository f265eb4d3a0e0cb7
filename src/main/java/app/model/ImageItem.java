package app.model;

/**
 * An online or downloaded background: its name (the search hit's id or the file name), the image
 * the lists show, and the uri the editor is given.
 */
public class ImageItem {
    public String name;
    public String imagePath;
    public String uri;
}

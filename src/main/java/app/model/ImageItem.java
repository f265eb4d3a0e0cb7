package app.model;

/**
 * An online or downloaded background: its name (the search hit's id or the file name), the image
 * the online grid shows (the hit's webformatURL), and the uri of the full image (the hit's
 * largeImageURL, or the downloaded file) that the pager shows, Download saves and the editor is
 * given.
 */
public class ImageItem {
    public String name;
    public String imagePath;
    public String uri;
}

package app.model;

/**
 * A sticker, border or typography image: its file name under assets/<category>/.
 */
public class AssetItem {
    public String fileName;
}

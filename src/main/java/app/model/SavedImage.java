package app.model;

/**
 * A picture saved under Pictures/TextEditor, as listed on the My Photos screen: its file path and
 * whether it is selected for deletion.
 */
public class SavedImage {
    public String path;
    public boolean selected;
}

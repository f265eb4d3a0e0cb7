package app.model;

/**
 * The text of a text layer, kept in the default preferences under "text": id is the tag of the
 * layer's text view.
 */
public class TextItem {
    public int id;
    public String text;
}

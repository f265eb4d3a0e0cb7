package app.model;

/**
 * A row of the Fonts or Text Styles tab: name is the font file under assets/fonts/ or the name
 * of a text style in all_text_styles; style is the text shown for a text style (the name written
 * in that style).
 */
public class FontItem {
    public String name;
    public String style;
}

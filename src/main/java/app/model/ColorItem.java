package app.model;

/**
 * A colour swatch.
 */
public class ColorItem {
    public int color;

    public ColorItem(int color) {
        this.color = color;
    }
}

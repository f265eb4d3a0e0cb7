package app.brush;

import android.graphics.Color;

/**
 * How the drawing view draws the next strokes. shapeType: 1 brush, 2 oval, 3 rectangle, 4 line.
 * The spacing of spaced lines (lineSpacing) and their width (lineWidth) are shared by
 * every instance.
 */
public final class BrushSettings {
    public static int lineSpacing = 20;
    public static int lineWidth = 8;
    public int brushSize = 25;
    public int opacity = 255;
    public int color = Color.BLACK;
    public int shapeType = 1;
    public boolean spacedLinesEnabled;
}

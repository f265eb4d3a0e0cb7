/*
 * Stand-in for the top.defaults colorpicker library's ColorPickerView, which the registry does not
 * serve: a grid of colour cells (twelve hues across; tints, the pure hue and, with brightness on,
 * darker shades down; a grey row from white to black at the bottom). Touching a cell picks its
 * colour. Written from the app's calls only.
 */
package top.defaults.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

public class ColorPickerView extends View {

    private static final int COLUMNS = 12;
    // Saturation and value of each hue row, from the palest tint to the darkest shade. Rows past
    // the fourth are shown only with brightness on.
    private static final float[] SATURATIONS = {0.25f, 0.5f, 0.75f, 1f, 1f, 1f, 1f};
    private static final float[] VALUES = {1f, 1f, 1f, 1f, 0.75f, 0.5f, 0.25f};

    private final int hueRows;
    private final boolean showIndicator;
    private final Paint cellPaint = new Paint();
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private int color;
    private int alpha;
    private int selectedRow = -1;
    private int selectedColumn = -1;
    /**
     * Run after every change of the colour, so the popup can show it.
     */
    Runnable onColorChanged;

    /**
     * Starts at initialColor. Picked cells are opaque unless setAlphaValue() sets another alpha.
     */
    ColorPickerView(Context context, int initialColor, boolean enableBrightness, boolean showIndicator) {
        super(context);
        this.hueRows = enableBrightness ? SATURATIONS.length : 4;
        this.showIndicator = showIndicator;
        this.color = initialColor;
        this.alpha = 255;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(3 * context.getResources().getDisplayMetrics().density);
        // The cell of the same RGB as the initial colour, if there is one, starts selected.
        for (int row = 0; row < hueRows + 1; row++) {
            for (int column = 0; column < COLUMNS; column++) {
                if ((cellColor(row, column) & 0xFFFFFF) == (initialColor & 0xFFFFFF)) {
                    selectedRow = row;
                    selectedColumn = column;
                }
            }
        }
    }

    /**
     * The colour picked, with its alpha; the initial colour until a cell is touched.
     */
    public int getColor() {
        return color;
    }

    void setAlphaValue(int alpha) {
        this.alpha = alpha;
        setColor((alpha << 24) | (color & 0xFFFFFF));
    }

    private void setColor(int color) {
        this.color = color;
        if (onColorChanged != null) {
            onColorChanged.run();
        }
        invalidate();
    }

    /**
     * Opaque colour of a cell; the last row is grey.
     */
    private int cellColor(int row, int column) {
        if (row == hueRows) {
            int grey = Math.round(255 * (1f - column / (float) (COLUMNS - 1)));
            return Color.rgb(grey, grey, grey);
        }
        return hsvToRgb(column * 360f / COLUMNS, SATURATIONS[row], VALUES[row]);
    }

    private static int hsvToRgb(float hue, float saturation, float value) {
        float chroma = value * saturation;
        float h = hue / 60f;
        float x = chroma * (1f - Math.abs(h % 2f - 1f));
        float r = 0f, g = 0f, b = 0f;
        if (h < 1f) {
            r = chroma; g = x;
        } else if (h < 2f) {
            r = x; g = chroma;
        } else if (h < 3f) {
            g = chroma; b = x;
        } else if (h < 4f) {
            g = x; b = chroma;
        } else if (h < 5f) {
            r = x; b = chroma;
        } else {
            r = chroma; b = x;
        }
        float m = value - chroma;
        return Color.rgb(Math.round((r + m) * 255), Math.round((g + m) * 255), Math.round((b + m) * 255));
    }

    /**
     * Square cells: the height follows the width given.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            width = Math.round(288 * getResources().getDisplayMetrics().density);
        }
        setMeasuredDimension(width, width * (hueRows + 1) / COLUMNS);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cellWidth = getWidth() / (float) COLUMNS;
        float cellHeight = getHeight() / (float) (hueRows + 1);
        for (int row = 0; row < hueRows + 1; row++) {
            for (int column = 0; column < COLUMNS; column++) {
                cellPaint.setColor(cellColor(row, column));
                canvas.drawRect(column * cellWidth, row * cellHeight, (column + 1) * cellWidth,
                        (row + 1) * cellHeight, cellPaint);
            }
        }
        if (showIndicator && selectedRow >= 0) {
            // Black ring on light cells, white on dark ones.
            int cell = cellColor(selectedRow, selectedColumn);
            boolean light = Color.red(cell) * 299 + Color.green(cell) * 587 + Color.blue(cell) * 114 > 128000;
            ringPaint.setColor(light ? Color.BLACK : Color.WHITE);
            float inset = ringPaint.getStrokeWidth() / 2f;
            canvas.drawRect(selectedColumn * cellWidth + inset, selectedRow * cellHeight + inset,
                    (selectedColumn + 1) * cellWidth - inset, (selectedRow + 1) * cellHeight - inset, ringPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            int column = (int) (event.getX() / getWidth() * COLUMNS);
            int row = (int) (event.getY() / getHeight() * (hueRows + 1));
            selectedColumn = Math.max(0, Math.min(COLUMNS - 1, column));
            selectedRow = Math.max(0, Math.min(hueRows, row));
            setColor((alpha << 24) | (cellColor(selectedRow, selectedColumn) & 0xFFFFFF));
            return true;
        }
        if (action == MotionEvent.ACTION_UP) {
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}

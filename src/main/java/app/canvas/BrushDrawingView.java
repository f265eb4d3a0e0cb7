/*
 * Keeps finger strokes as DrawPath entries that pair a path with its own Paint. A touch-down
 * builds currentPath, each move reshapes it, and lifting the finger pushes it onto undoStack and
 * clears redoStack. onDraw paints undoStack oldest first and then the stroke in progress. The
 * Paint is made at touch-down, so changing settings later only affects strokes not yet started.
 */
package app.canvas;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.brush.BrushSettings;
import drawing.DrawPath;
import editor.LayerListener;

import java.util.Stack;

/**
 * The drawing view of the editor. While brushDrawingMode is on, a finger draws a stroke with the
 * current settings (a line, spaced line, oval, rectangle or straight line), or erases what was
 * drawn where it passes when eraserEnabled is on. Drawn strokes are in undoStack, undone ones in
 * redoStack; each finished stroke is reported to the listener.
 */
public class BrushDrawingView extends View {
    public final Stack<DrawPath> undoStack = new Stack<>();
    public final Stack<DrawPath> redoStack = new Stack<>();
    public LayerListener listener;
    public BrushSettings settings = new BrushSettings();
    public boolean brushDrawingMode;
    public boolean eraserEnabled;
    /**
     * The default eraser stroke width in pixels, used in place of brushSize while eraserEnabled is
     * on.
     */
    public float eraserSize = 50.0F;
    public DrawPath currentPath;
    public float startX;
    public float startY;

    public BrushDrawingView(Context context) {
        this(context, null);
    }

    public BrushDrawingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Clearing pixels to erase needs a layer of its own, or it would clear the picture too.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    public void setBrushEraserSize(float size) {
        this.eraserSize = size;
    }

    /**
     * Wipes every stroke, drawn and undone.
     */
    public void clearAll() {
        undoStack.clear();
        redoStack.clear();
        invalidate();
    }

    /**
     * A new Paint is made per stroke. With spaced lines on, stroke width comes from lineWidth and
     * dash length from brushSize, with lineSpacing as the gap, each at least 1. Example: the
     * defaults 25, 20 and 8 give 8-pixel-wide dashes 25 long with 20-pixel gaps.
     */
    public Paint createPaint() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        if (eraserEnabled) {
            paint.setStrokeWidth(eraserSize);
            // Because strokes are painted in stack order, a CLEAR stroke wipes only the strokes
            // beneath it, and later strokes draw over the erased area.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            return paint;
        }
        paint.setColor(settings.color);
        paint.setAlpha(settings.opacity);
        paint.setStrokeWidth(settings.brushSize);
        if (settings.spacedLinesEnabled) {
            paint.setStrokeWidth(Math.max(1, BrushSettings.lineWidth));
            paint.setPathEffect(new DashPathEffect(new float[]{Math.max(1, settings.brushSize), Math.max(1, BrushSettings.lineSpacing)}, 0));
        }
        return paint;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (DrawPath drawPath : undoStack) {
            canvas.drawPath(drawPath.path, drawPath.paint);
        }
        if (currentPath != null) {
            canvas.drawPath(currentPath.path, currentPath.paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false does not consume the down event, so the rest of that gesture is not
        // delivered here.
        if (!brushDrawingMode) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startX = x;
                startY = y;
                currentPath = new DrawPath(new Path(), createPaint());
                currentPath.path.moveTo(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                // A move with no stroke in progress, such as one after a down that arrived while
                // drawing mode was off, is ignored.
                if (currentPath == null) {
                    break;
                }
                Path path = currentPath.path;
                // The eraser always draws freehand, whatever shapeType says.
                int shape = eraserEnabled ? 1 : settings.shapeType;
                if (shape == 1) {
                    path.lineTo(x, y);
                } else {
                    // Shape strokes are rebuilt on each move from the start point to the finger.
                    // The min/max rectangle lets dragging in any direction work: start (100,50)
                    // with the finger at (40,80) gives the rectangle (40,50,100,80).
                    path.reset();
                    RectF rect = new RectF(Math.min(startX, x), Math.min(startY, y), Math.max(startX, x), Math.max(startY, y));
                    if (shape == 2) {
                        path.addOval(rect, Path.Direction.CW);
                    } else if (shape == 3) {
                        path.addRect(rect, Path.Direction.CW);
                    } else {
                        path.moveTo(startX, startY);
                        path.lineTo(x, y);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (currentPath == null) {
                    break;
                }
                // A tap with no movement gets a 1-pixel segment so the round cap draws a visible
                // dot.
                if (x == startX && y == startY) {
                    currentPath.path.lineTo(x + 1, y);
                }
                undoStack.push(currentPath);
                // Starting a new stroke drops any redo history.
                redoStack.clear();
                currentPath = null;
                if (listener != null) {
                    listener.onItemUpdated(this);
                }
                break;
        }
        // Every handled event redraws, so the stroke in progress shows while the finger moves.
        invalidate();
        return true;
    }
}

/*
 * Exercises the Hand draw panel on a white editor by sending touch events straight to the editor's
 * BrushDrawingView. openHandDraw reaches the panel through the Decorations grid and returns that
 * view; seek and click set the panel's controls; swipe draws one stroke. Each stroke's settings
 * are read from the paint of the DrawPath on top of undoStack. Its pixels are read by drawing the
 * view alone onto a transparent bitmap, where 0 means nothing was drawn.
 */
package app.editor;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.miberen.textonphoto.Activities.EditPhotoActivity;
import com.miberen.textonphoto.EditorHost;
import com.texonphoto.text.art.photomaker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import app.canvas.BrushDrawingView;
import drawing.DrawPath;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * J18: the Hand draw tile opens four tools; a finger on the editor's drawing view draws with the
 * panel's settings, the eraser clears what it passes over and erase all clears everything.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HandDrawFragmentTest {

    private static BrushDrawingView openHandDraw(EditPhotoActivity editor) {
        EditorHost.tap(editor, "Decorations");
        EditorHost.tap(editor, "Hand draw");
        // The panel has no drawing surface of its own: strokes go to the editor's drawing view.
        return editor.photoEditorView.getDrawingView();
    }

    private static void click(EditPhotoActivity editor, int id) {
        editor.findViewById(id).performClick();
        EditorHost.idle();
    }

    private static void seek(EditPhotoActivity editor, int id, int progress) {
        ((SeekBar) editor.findViewById(id)).setProgress(progress);
    }

    /**
     * Sends a down, a move to the midpoint, a move to the end and an up, 10 ms apart, all with the
     * same down time. For example, swipe(20, 40, 200, 40) touches (20, 40), (110, 40) and (200,
     * 40).
     */
    private static void swipe(View view, float x0, float y0, float x1, float y1) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (x0 + x1) / 2, (y0 + y1) / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x1, y1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, x1, y1, 0));
        EditorHost.idle();
    }

    private static Bitmap pixels(View view) {
        // A fresh ARGB bitmap starts transparent, so any pixel the view does not paint reads 0.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    private static boolean clickText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            // Returns performClick's result, so a match only counts when the view had a click
            // listener to run.
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (clickText(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void linesDrawWithTheChosenSizeOpacityAndColour() {
        EditPhotoActivity editor = EditorHost.onColour(Color.WHITE);
        BrushDrawingView drawing = openHandDraw(editor);
        seek(editor, R.id.seekbar_brush_size, 30);
        seek(editor, R.id.seekbar_opacity, 128);
        RecyclerView swatches = editor.findViewById(R.id.rv_hand_lines);
        // Swatch 3 is compared with entry 3 of R.array.all_colors below.
        swatches.getChildAt(3).performClick();
        swipe(drawing, 20, 40, 200, 40);
        DrawPath stroke = drawing.undoStack.peek();
        assertEquals(30f, stroke.paint.getStrokeWidth(), 0f);
        assertEquals(128, stroke.paint.getAlpha());
        int colour = editor.getResources().getIntArray(R.array.all_colors)[3];
        // Only red, green and blue are compared, because the opacity bar set the alpha to 128.
        assertEquals(colour & 0xFFFFFF, stroke.paint.getColor() & 0xFFFFFF);
        // The first swatch opens the colour picker; its colour draws the next stroke.
        swatches.getChildAt(0).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        EditorHost.idle();
        // The dialog's text is searched after the idle, so its buttons exist when Choose is
        // clicked.
        assertTrue(clickText(picker.getWindow().getDecorView(), "Choose"));
        swipe(drawing, 20, 60, 200, 60);
        assertEquals(0xFFFFFF, drawing.undoStack.peek().paint.getColor() & 0xFFFFFF);
    }

    @Test
    public void spacedLinesDrawDashesOfTheChosenWidthAndSpacing() {
        EditPhotoActivity editor = EditorHost.onColour(Color.WHITE);
        BrushDrawingView drawing = openHandDraw(editor);
        click(editor, R.id.btn2_spaced_line);
        seek(editor, R.id.seekbar_brush_size, 10);
        seek(editor, R.id.seekbar_width, 6);
        seek(editor, R.id.seekbar_space, 40);
        swipe(drawing, 20, 40, 200, 40);
        // The stroke is 6 wide from the width bar, not 10 from the brush size bar.
        assertEquals(6f, drawing.undoStack.peek().paint.getStrokeWidth(), 0f);
        Bitmap shown = pixels(drawing);
        // A dash from x 20 to 30, a gap of 40, the next dash from 70; 6 px wide.
        assertEquals(Color.BLACK, shown.getPixel(25, 40));
        assertEquals(0, shown.getPixel(50, 40));
        assertEquals(Color.BLACK, shown.getPixel(75, 40));
        // A 6 px line centred on y 40 covers roughly 37 to 43, so y 45 lies outside it.
        assertEquals(0, shown.getPixel(25, 45));
    }

    @Test
    public void shapesDrawALineAnOvalAndARectangle() {
        EditPhotoActivity editor = EditorHost.onColour(Color.WHITE);
        BrushDrawingView drawing = openHandDraw(editor);
        click(editor, R.id.btn3_shapes);
        seek(editor, R.id.seekbar_brush_size, 4);
        swipe(drawing, 10, 10, 70, 70);
        click(editor, R.id.btn2_oval_shapes);
        swipe(drawing, 100, 10, 160, 70);
        click(editor, R.id.btn3_rectangle_shapes);
        swipe(drawing, 200, 10, 260, 70);
        // One stroke per shape, each pushed onto undoStack.
        assertEquals(3, drawing.undoStack.size());
        Bitmap shown = pixels(drawing);
        // The line runs corner to corner, the oval touches its box only mid-side, the
        // rectangle at its corners too.
        assertEquals(Color.BLACK, shown.getPixel(40, 40));
        assertEquals(0, shown.getPixel(10, 40));
        assertEquals(Color.BLACK, shown.getPixel(100, 40));
        // (102, 12) sits just inside the oval's box corner at (100, 10), where an oval does not
        // reach.
        assertEquals(0, shown.getPixel(102, 12));
        assertEquals(0, shown.getPixel(130, 40));
        // With a 4 px line, (201, 11) lies on the rectangle's top left corner.
        assertEquals(Color.BLACK, shown.getPixel(201, 11));
        assertEquals(0, shown.getPixel(230, 40));
    }

    @Test
    public void eraserClearsWhereItPassesAndEraseAllClearsEverything() {
        EditPhotoActivity editor = EditorHost.onColour(Color.WHITE);
        BrushDrawingView drawing = openHandDraw(editor);
        seek(editor, R.id.seekbar_brush_size, 20);
        swipe(drawing, 20, 40, 200, 40);
        click(editor, R.id.btn4_eraser);
        seek(editor, R.id.seekbar_brush_size, 30);
        // A vertical pass at x 100 with a 30 px eraser crosses the line drawn at y 40.
        swipe(drawing, 100, 0, 100, 80);
        Bitmap shown = pixels(drawing);
        assertEquals(0, shown.getPixel(100, 40));
        // (40, 40) is far from the eraser's path, so it keeps the black line.
        assertEquals(Color.BLACK, shown.getPixel(40, 40));
        // Only the drawing is erased: the background shows through.
        assertEquals(Color.WHITE, pixels(editor.photoEditorView).getPixel(drawing.getLeft() + 100, drawing.getTop() + 40));
        click(editor, R.id.btn_erase_all);
        // Erase all empties the undo stack as well as the pixels.
        assertTrue(drawing.undoStack.isEmpty());
        assertEquals(0, pixels(drawing).getPixel(40, 40));
    }
}

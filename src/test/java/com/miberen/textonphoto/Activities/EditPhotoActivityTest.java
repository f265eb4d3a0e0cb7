/*
 * Robolectric tests drive EditPhotoActivity through its two opening intents, its bottom grid of
 * tool categories, the leave dialog, undo and redo for text layers and brush strokes, layer
 * selection and dragging, and recreation. Most tests open the editor through EditorHost.onColour
 * or onImage and move through the grid by tapping row titles with EditorHost.tap. After clicks
 * that post work to the main looper, they idle it before asserting. Assertions read the activity's
 * own fields, such as photoEditor, photoEditorView and colorApplied, as well as views found by id.
 */
package com.miberen.textonphoto.Activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.content.DialogInterface;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import androidx.recyclerview.widget.RecyclerView;

import com.miberen.textonphoto.EditorHost;
import com.texonphoto.text.art.photomaker.R;

import ja.burhanrashid52.photoeditor.FilterImageView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.canvas.BrushDrawingView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EditPhotoActivityTest {

    /**
     * Gives each test a fresh directory, removed afterwards, where EditorHost.onImage writes the
     * source picture the editor opens.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void opensOnAnImage() throws Exception {
        // A 300 x 200 picture is written under the temporary folder and the editor opens on it, so
        // the width should show up both in the loaded bitmap and in the stored size.
        EditPhotoActivity editor = EditorHost.onImage(folder.getRoot(), 300, 200);
        Bitmap source = ((FilterImageView) editor.photoEditorView.getSource()).getBitmap();
        assertEquals(300, source.getWidth());
        // The "originalSize" preferences hold the source dimensions; the default of 0 passed here
        // would show through if nothing had been stored.
        assertEquals(300, editor.getSharedPreferences("originalSize", 0).getInt("width", 0));
        assertEquals(200, editor.getSharedPreferences("originalSize", 0).getInt("height", 0));
        // False marks an image background, as opposed to a plain colour.
        assertFalse(editor.colorApplied);
    }

    @Test
    public void opensOnAColour() {
        // Only the "clr" extra is given, with no image, so the editor opens on a plain colour.
        Intent intent = new Intent().putExtra("clr", Color.RED);
        EditPhotoActivity editor = Robolectric.buildActivity(EditPhotoActivity.class, intent).setup().get();
        // Runs the work posted during setup, so that the grid adapter and the bottom title are
        // filled before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(editor.colorApplied);
        RecyclerView grid = editor.findViewById(R.id.rv_fragment_main);
        assertTrue(grid.getAdapter().getItemCount() > 0);
        assertEquals("Editor", ((TextView) editor.findViewById(R.id.tv_title_btm)).getText().toString());
    }

    /**
     * Collects titles only from rows currently laid out as children of the RecyclerView, in child
     * order, so an item that is not bound to a view is missed.
     */
    private static List<String> grid(EditPhotoActivity editor) {
        RecyclerView grid = editor.findViewById(R.id.rv_fragment_main);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            titles.add(((TextView) grid.getChildAt(i).findViewById(R.id.tv_title_row_editor)).getText().toString());
        }
        return titles;
    }

    @Test
    public void aCategoryOpensItsGridAndBackClimbsToItsParent() {
        EditPhotoActivity editor = EditorHost.onColour(Color.RED);
        assertTrue(grid(editor).contains("Background"));

        // Tapping a category swaps the grid for its children and changes the bottom title to the
        // category's name.
        EditorHost.tap(editor, "Background");
        assertTrue(grid(editor).contains("Crop"));
        assertEquals("Background", ((TextView) editor.findViewById(R.id.tv_title_btm)).getText().toString());

        // Replace is one level deeper; its grid holds exactly these two entries, in this order.
        EditorHost.tap(editor, "Replace");
        assertEquals(Arrays.asList("Gallery", "Templates"), grid(editor));

        // Each back press climbs one level: from Replace to Background's grid, then to the top
        // Editor grid, where the back button is hidden.
        View back = editor.findViewById(R.id.back_btn_btm);
        back.performClick();
        EditorHost.idle();
        assertTrue(grid(editor).contains("Crop"));
        back.performClick();
        EditorHost.idle();
        assertTrue(grid(editor).contains("Background"));
        assertEquals("Editor", ((TextView) editor.findViewById(R.id.tv_title_btm)).getText().toString());
        assertEquals(View.GONE, back.getVisibility());
    }

    @Test
    public void leavingAsksFirst() {
        EditPhotoActivity editor = EditorHost.onColour(Color.RED);
        // Back does not finish the activity straight away; it shows a confirmation dialog first.
        editor.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The negative button only closes the dialog and the editor stays open; the positive
        // button below finishes it.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        EditorHost.idle();
        assertFalse(dialog.isShowing());
        assertFalse(editor.isFinishing());

        editor.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        EditorHost.idle();
        assertTrue(editor.isFinishing());
    }

    @Test
    public void undoTakesTheLastTextOffAndRedoPutsItBack() {
        EditPhotoActivity editor = EditorHost.onColour(Color.RED);
        // Adding text creates a layer with placeholder text, selects it and attaches it to
        // photoEditorView.
        EditorHost.tap(editor, "Add Text");
        View layer = editor.photoEditor.getSelectedView();
        assertEquals("click & hold to edit text", editor.photoEditor.getTextView(layer).getText().toString());
        assertSame(editor.photoEditorView, layer.getParent());

        // Undo detaches the same view object and removes its entry from viewState; redo attaches
        // that same view again, so the count goes 1 to 0 to 1.
        editor.findViewById(R.id.btn2_undo).performClick();
        assertNull(layer.getParent());
        assertEquals(0, editor.photoEditor.viewState.size());

        editor.findViewById(R.id.btn1_redo).performClick();
        assertSame(editor.photoEditorView, layer.getParent());
        assertEquals(1, editor.photoEditor.viewState.size());
    }

    @Test
    public void undoTakesTheLastStrokeOffAndRedoPutsItBack() {
        EditPhotoActivity editor = EditorHost.onColour(Color.RED);
        // Hand draw is reached through Decorations and switches the drawing view into brush mode.
        EditorHost.tap(editor, "Decorations");
        EditorHost.tap(editor, "Hand draw");
        BrushDrawingView drawing = editor.photoEditor.drawingView;
        assertTrue(drawing.brushDrawingMode);
        // A down, move and up sequence is one stroke, so undoStack holds exactly one entry
        // afterwards.
        drawing.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        drawing.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 50, 60, 0));
        drawing.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 50, 60, 0));
        assertEquals(1, drawing.undoStack.size());

        // Strokes live on the drawing view's own stacks rather than in viewState: undo moves the
        // stroke from undoStack to redoStack, and redo moves it back.
        editor.findViewById(R.id.btn2_undo).performClick();
        assertEquals(0, drawing.undoStack.size());
        assertEquals(1, drawing.redoStack.size());

        editor.findViewById(R.id.btn1_redo).performClick();
        assertEquals(1, drawing.undoStack.size());
        assertEquals(0, drawing.redoStack.size());
    }

    /**
     * Sends one single-pointer event at the given point, with downTime, eventTime and metaState
     * all 0.
     */
    private static void touch(View view, int action, float rawX, float rawY) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, rawX, rawY, 0));
    }

    @Test
    public void aLayerIsSelectedByATapAndMovedByAFinger() {
        EditPhotoActivity editor = EditorHost.onColour(Color.RED);
        EditorHost.tap(editor, "Add Text");
        View first = editor.photoEditor.getSelectedView();
        // Back returns to the top grid so that Add Text can be tapped again; the second layer then
        // becomes the selected one.
        editor.findViewById(R.id.back_btn_btm).performClick();
        EditorHost.idle();
        EditorHost.tap(editor, "Add Text");
        assertNotSame(first, editor.photoEditor.getSelectedView());

        // A down and up at the same point, with no movement, counts as a tap and selects the first
        // layer again.
        touch(first, MotionEvent.ACTION_DOWN, 5, 5);
        touch(first, MotionEvent.ACTION_UP, 5, 5);
        assertSame(first, editor.photoEditor.getSelectedView());

        // Dragging from (5, 5) to (35, 45) moves the layer by the finger's delta: 35 - 5 = 30
        // horizontally and 45 - 5 = 40 vertically.
        touch(first, MotionEvent.ACTION_DOWN, 5, 5);
        touch(first, MotionEvent.ACTION_MOVE, 35, 45);
        touch(first, MotionEvent.ACTION_UP, 35, 45);
        assertEquals(30.0F, first.getTranslationX(), 0.01F);
        assertEquals(40.0F, first.getTranslationY(), 0.01F);
    }

    @Test
    public void turningTheScreenWithAPanelOpenStartsTheEditorAgain() {
        ActivityController<EditPhotoActivity> controller =
                Robolectric.buildActivity(EditPhotoActivity.class, new Intent().putExtra("clr", Color.RED)).setup();
        EditorHost.idle();
        EditorHost.tap(controller.get(), "Add Text");
        // Opens a text layer's Stroke panel, then recreates the activity as a screen turn does.
        // Afterwards no "TextStrokeFragment" remains, and one new text gives a viewState size of
        // 1, so the earlier layer is not carried over.
        EditorHost.tap(controller.get(), "Stroke");
        controller.recreate();
        EditorHost.idle();
        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag("TextStrokeFragment"));
        EditorHost.tap(controller.get(), "Add Text");
        assertEquals(1, controller.get().photoEditor.viewState.size());
    }
}

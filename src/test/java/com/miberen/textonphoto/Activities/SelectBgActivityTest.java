/*
 * Tests the background chooser, which offers a list of colours and sections of asset template
 * images, with a next button that appears once a choice is made. Opened from the home screen, next
 * starts EditPhotoActivity with a "clr" extra for a colour or a "uri" extra for a template. Opened
 * in edit mode, through the "isEdit" extra or the editor's Replace then Templates, it finishes
 * with the choice as its result instead. Helpers find cells by adapter position and idle after
 * each tap, and background waits until the editor's FilterImageView has a bitmap, because loading
 * is posted.
 */
package com.miberen.textonphoto.Activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;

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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h820dp-xhdpi")
public class SelectBgActivityTest {

    /**
     * Gives each test a fresh directory for the picture the gallery test returns as a pick result.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * The create screen as the home screen's first button opens it.
     */
    private static SelectBgActivity create() {
        Dashboard home = Robolectric.buildActivity(Dashboard.class).setup().get();
        // Starts the chooser the way the home screen's first button does, and open checks that the
        // started intent really targets SelectBgActivity.
        home.findViewById(R.id.btn1_create_dashboard).performClick();
        return open(shadowOf(home).getNextStartedActivity());
    }

    private static SelectBgActivity open(Intent intent) {
        assertEquals(SelectBgActivity.class.getName(), intent.getComponent().getClassName());
        SelectBgActivity select = Robolectric.buildActivity(SelectBgActivity.class, intent).setup().get();
        EditorHost.idle();
        return select;
    }

    private static View colour(SelectBgActivity select, int position) {
        RecyclerView colours = select.findViewById(R.id.rv_colors_select_bg);
        // Returns the button inside the colour row; callers reach the row's tick through its
        // parent.
        return colours.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.button_id_row_rv1);
    }

    /**
     * The cell of a template section ("Colours" is 0, "Shapes" 1).
     */
    private static View template(SelectBgActivity select, int section, int position) {
        RecyclerView sections = select.findViewById(R.id.rv_sections_select_bg);
        // Looks up the section row first and then the cell inside its nested grid, so both have to
        // be laid out.
        RecyclerView grid = sections.findViewHolderForAdapterPosition(section).itemView.findViewById(R.id.gridview_row_rv2_dsh);
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void tap(View view) {
        view.performClick();
        EditorHost.idle();
    }

    private static EditPhotoActivity editor(Intent intent) {
        assertEquals(EditPhotoActivity.class.getName(), intent.getComponent().getClassName());
        EditPhotoActivity editor = Robolectric.buildActivity(EditPhotoActivity.class, intent).setup().get();
        EditorHost.idle();
        return editor;
    }

    private static Bitmap background(EditPhotoActivity editor) {
        // Polls until the background bitmap is set, because the image is loaded after setup
        // returns.
        EditorHost.waitFor(() -> ((FilterImageView) editor.photoEditorView.getSource()).getBitmap() != null);
        return ((FilterImageView) editor.photoEditorView.getSource()).getBitmap();
    }

    @Test
    public void aColourOpensTheEditorOnIt() {
        SelectBgActivity select = create();
        View next = select.findViewById(R.id.fab_next);
        // Next stays hidden until a colour or template is chosen.
        assertFalse(next.isShown());

        tap(colour(select, 2));
        assertTrue(next.isShown());
        tap(next);
        Intent intent = shadowOf(select).getNextStartedActivity();
        // The colour at list position 2 is passed as "clr", with no "uri".
        assertEquals(0xFFF44336, intent.getIntExtra("clr", 0));
        assertNull(intent.getStringExtra("uri"));
        assertTrue(editor(intent).colorApplied);
    }

    @Test
    public void aTemplateOpensTheEditorOnItsImage() {
        SelectBgActivity select = create();
        tap(template(select, 1, 2));
        // The choice is stored in the "slv" preferences under "str" as the asset's file name; cell
        // 2 of the Shapes section is shapes_3.png, so the names count from 1. The cell's tick
        // becomes VISIBLE.
        assertEquals("shapes_3.png", select.getSharedPreferences("slv", 0).getString("str", null));
        assertEquals(View.VISIBLE, template(select, 1, 2).findViewById(R.id.slv_icon).getVisibility());

        tap(select.findViewById(R.id.fab_next));
        Intent intent = shadowOf(select).getNextStartedActivity();
        assertEquals("file:///android_asset/images/shapes_3.png", intent.getStringExtra("uri"));
        EditPhotoActivity editor = editor(intent);
        assertEquals(96, background(editor).getWidth());
        assertFalse(editor.colorApplied);
    }

    @Test
    public void aColourAndATemplateClearEachOther() {
        SelectBgActivity select = create();
        // One choice at a time: a template hides the colour's tick, another template moves the
        // tick, and a colour removes "str" and hides the template tick.
        tap(colour(select, 2));
        tap(template(select, 0, 1));
        assertEquals(View.GONE, ((View) colour(select, 2).getParent()).findViewById(R.id.slv_icon).getVisibility());
        tap(template(select, 1, 0));
        assertEquals(View.GONE, template(select, 0, 1).findViewById(R.id.slv_icon).getVisibility());
        assertEquals(View.VISIBLE, template(select, 1, 0).findViewById(R.id.slv_icon).getVisibility());

        tap(colour(select, 3));
        assertNull(select.getSharedPreferences("slv", 0).getString("str", null));
        assertEquals(View.GONE, template(select, 1, 0).findViewById(R.id.slv_icon).getVisibility());
        tap(select.findViewById(R.id.fab_next));
        // Next then sends the colour at position 3.
        assertEquals(0xFFE91E63, shadowOf(select).getNextStartedActivity().getIntExtra("clr", 0));
    }

    /**
     * Replace -> Templates opens this screen in edit mode; its choice comes back to the editor.
     */
    @Test
    public void templatesReplaceTheEditorsBackground() {
        EditPhotoActivity editor = EditorHost.onColour(Color.RED);
        EditorHost.tap(editor, "Background");
        EditorHost.tap(editor, "Replace");
        EditorHost.tap(editor, "Templates");
        // The editor opens the chooser for a result with request code 119, and open checks that
        // the intent targets SelectBgActivity.
        ShadowActivity.IntentForResult request = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(119, request.requestCode);
        SelectBgActivity select = open(request.intent);

        // Cell 3 of the Colours section is colours_4.png; in edit mode, next finishes with
        // RESULT_OK and that uri instead of starting the editor.
        tap(template(select, 0, 3));
        tap(select.findViewById(R.id.fab_next));
        assertTrue(select.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        Intent result = shadowOf(select).getResultIntent();
        assertEquals("file:///android_asset/images/colours_4.png", result.getStringExtra("uri"));

        // Feeding the result back loads the asset as the background, records it in imagePath and
        // clears colorApplied.
        shadowOf(editor).receiveResult(request.intent, Activity.RESULT_OK, result);
        assertEquals(96, background(editor).getWidth());
        assertEquals("file:///android_asset/images/colours_4.png", editor.photoEditor.imagePath);
        assertFalse(editor.colorApplied);
    }

    @Test
    public void aColourInEditModeComesBackAsTheResult() {
        SelectBgActivity select = open(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), SelectBgActivity.class).putExtra("isEdit", true));
        tap(colour(select, 2));
        tap(select.findViewById(R.id.fab_next));
        // In edit mode no activity is started; the colour comes back as the "clr" result.
        assertNull(shadowOf(select).getNextStartedActivity());
        assertEquals(0xFFF44336, shadowOf(select).getResultIntent().getIntExtra("clr", 0));
        assertTrue(select.isFinishing());
    }

    @Test
    public void galleryReplacesTheEditorsBackground() throws Exception {
        EditPhotoActivity editor = EditorHost.onColour(Color.RED);
        EditorHost.tap(editor, "Background");
        EditorHost.tap(editor, "Replace");
        EditorHost.tap(editor, "Gallery");
        ShadowActivity.IntentForResult pick = shadowOf(editor).getNextStartedActivityForResult();
        // Gallery asks for an ACTION_PICK result with request code 53; the reply carries a file
        // Uri of a 120 x 80 picture, which becomes the 120-pixel-wide background.
        assertEquals(53, pick.requestCode);
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());

        File picture = EditorHost.picture(folder.getRoot(), 120, 80, Color.GREEN);
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        assertEquals(120, background(editor).getWidth());
        assertFalse(editor.colorApplied);
    }
}

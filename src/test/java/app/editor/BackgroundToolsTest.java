/*
 * Drives EditPhotoActivity under Robolectric with native graphics the way a user works the
 * Background grid, then checks the pixels that result. Most tests open the editor on a 300 x 200
 * PNG that onQuarters writes into the TemporaryFolder; one opens it on a plain colour through
 * EditorHost.onColour. Tiles are tapped through EditorHost.tap, list rows by their text through
 * click, and conditions are handed to EditorHost.waitFor before results are read. There are two
 * ways to read the result: background takes the source FilterImageView's stored bitmap, while
 * shown and shownBy draw the view itself, so colour filters on the view count. Each test builds
 * its own activity, so no state carries from one test to the next.
 */
package app.editor;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.FilterHolder;

import com.miberen.textonphoto.Activities.EditPhotoActivity;
import com.miberen.textonphoto.EditorHost;
import com.texonphoto.text.art.photomaker.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import ja.burhanrashid52.photoeditor.FilterImageView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The background tools of the editor's "Background" grid, each worked as a user does on a picture
 * of four coloured quarters (red top left, green top right, blue bottom left, yellow bottom right)
 * with a white square in the top left one.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BackgroundToolsTest {
    /**
     * Indexed as (y / 100) * 2 + x / 150 in onQuarters, so 0 is top left, 1 top right, 2 bottom
     * left and 3 bottom right. For example, pixel (200, 150) gives 1 * 2 + 1 = 3. The other tests
     * use the same indices to name quarters.
     */
    private static final int[] QUARTERS = {0xFFB03030, 0xFF30B030, 0xFF3030B0, 0xFFB0B030};

    /**
     * Gives each test a fresh directory for quarters.png, whose file URI goes into the editor's
     * intent.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void cropTileCropsTheBackgroundToTheChosenFrame() throws Exception {
        EditPhotoActivity editor = onQuarters();
        EditorHost.tap(editor, "Background");
        EditorHost.tap(editor, "Crop");
        CropImageFragment crop = (CropImageFragment) editor.getSupportFragmentManager().findFragmentByTag("CropImageFragment");
        // The ratio and rotate buttons are touched only once the crop view reports a non-empty
        // crop rectangle.
        EditorHost.waitFor(() -> !crop.cropView.getActualCropRect().isEmpty());
        // A 1:1 frame on the turned 200 x 300 picture can be at most 200 x 200, which the width
        // wait and the height check below confirm.
        click(crop.recyclerView, "1:1");
        // Right, right and left: a quarter turn clockwise in all.
        crop.getView().findViewById(R.id.buttonRotateRight).performClick();
        crop.getView().findViewById(R.id.buttonRotateRight).performClick();
        crop.getView().findViewById(R.id.buttonRotateLeft).performClick();
        crop.getView().findViewById(R.id.buttonDone).performClick();
        // Done hands the crop back to the editor, so the test waits for the new background's width
        // instead of reading it at once.
        EditorHost.waitFor(() -> background(editor).getWidth() == 200);
        // Turned right, the picture is 200 x 300 with blue top left; the square is its middle.
        Bitmap cropped = background(editor);
        assertEquals(200, cropped.getHeight());
        // After a clockwise quarter turn, the left column becomes the top row read from the bottom
        // up (blue, red) and the right column becomes the bottom row (yellow, green).
        assertCorners(cropped, QUARTERS[2], QUARTERS[0], QUARTERS[3], QUARTERS[1]);
        // Neither the crop fragment nor the ProgressDialog fragment may remain once the cropped
        // picture is in place.
        assertNull(editor.getSupportFragmentManager().findFragmentByTag("CropImageFragment"));
        assertNull(editor.getSupportFragmentManager().findFragmentByTag("ProgressDialog"));
    }

    @Test
    public void anImageStartShowsTheCropScreenWhichPickCloses() throws Exception {
        EditPhotoActivity editor = onQuarters();
        // No tile is tapped here: opening on an image is enough to put the crop screen in
        // R.id.container.
        CropImageFragment crop = (CropImageFragment) editor.getSupportFragmentManager().findFragmentById(R.id.container);
        View pick = crop.getView().findViewById(R.id.buttonPickImage);
        // The crop screen lies over the editor with its buttons on the screen.
        assertTrue(pick.getGlobalVisibleRect(new Rect()));
        assertTrue(crop.getView().findViewById(R.id.buttonDone).getGlobalVisibleRect(new Rect()));
        // Kept so that sameAs can later prove pixel for pixel that Pick left the background
        // untouched.
        Bitmap picture = background(editor);
        pick.performClick();
        EditorHost.idle();
        assertFalse(crop.isAdded());
        assertTrue(background(editor).sameAs(picture));
    }

    @Test
    public void eachFilterChangesTheBackgroundAndNoneBringsItBack() throws Exception {
        EditPhotoActivity editor = onQuarters();
        Bitmap original = background(editor);
        EditorHost.tap(editor, "Background");
        EditorHost.tap(editor, "Filters");
        FiltersFragment filters = (FiltersFragment) editor.getSupportFragmentManager().findFragmentByTag("FiltersFragment");
        // Starts at 1, skipping the first item. The assertion message is the filter's name, so a
        // failure says which filter left the picture unchanged.
        for (int i = 1; i < filters.filterItems.size(); i++) {
            String name = filters.filterItems.get(i).name;
            click(filters.navBar, name);
            assertFalse(name, background(editor).sameAs(original));
            if (name.equals("NEGATIVE")) {
                // Pixel (10, 10) lies in the red quarter, outside the white square. Negating each
                // channel of B0 30 30 gives FF - B0 = 4F and FF - 30 = CF.
                assertEquals(Color.rgb(0x4F, 0xCF, 0xCF), background(editor).getPixel(10, 10));
                // The row previews its own effect.
                Bitmap preview = ((FilterHolder) filters.navBar.findViewHolderForAdapterPosition(i)).filterImage.getBitmap();
                // Pixel (2, 2) of the row's thumbnail must carry the same negated red, so the
                // thumbnail is made from this picture with the row's own effect.
                assertEquals(Color.rgb(0x4F, 0xCF, 0xCF), preview.getPixel(2, 2));
            }
        }
        click(filters.navBar, "NONE");
        // NONE must give back the exact original bitmap, not just something close to it.
        assertTrue(background(editor).sameAs(original));
    }

    @Test
    public void filtersAdjustAndBlackWhiteOnAColourBackgroundOnlySaySo() {
        EditPhotoActivity editor = EditorHost.onColour(Color.RED);
        EditorHost.tap(editor, "Background");
        String[] tiles = {"Filters", "Adjust", "Black/White"};
        String[] tags = {"FiltersFragment", "AdjustImageFragment", "BlacknWhiteFragment"};
        for (int i = 0; i < tiles.length; i++) {
            // Cleared before each tap, so the toast read below can only come from the tile just
            // tapped.
            ShadowToast.reset();
            EditorHost.tap(editor, tiles[i]);
            assertEquals("Filters can't be applied on Color Backgrounds. Please select an Image", ShadowToast.getTextOfLatestToast());
            // Besides the message, the tile must not open its fragment on a colour background.
            assertNull(editor.getSupportFragmentManager().findFragmentByTag(tags[i]));
        }
    }

    @Test
    public void eachAdjustOptionChangesTheBackground() throws Exception {
        EditPhotoActivity editor = onQuarters();
        EditorHost.tap(editor, "Background");
        for (String option : new String[]{"Brightness", "Contrast", "Hue", "Blur", "Saturation", "Sharpen"}) {
            // Read with shown rather than background, because an adjustment may live in the view's
            // colour filter instead of the stored bitmap.
            Bitmap before = shown(editor);
            // Done closes the panel, so Adjust is tapped again for every option.
            EditorHost.tap(editor, "Adjust");
            AdjustImageFragment adjust = (AdjustImageFragment) editor.getSupportFragmentManager().findFragmentByTag("AdjustImageFragment");
            click(adjust.getView().findViewById(R.id.rv_adjust_options), option);
            SeekBar seekBar = adjust.dialog.findViewById(R.id.seekbar_adjust);
            // The user lifts a finger at four fifths of the bar.
            float x = seekBar.getPaddingLeft() + 0.8f * (seekBar.getWidth() - seekBar.getPaddingLeft() - seekBar.getPaddingRight());
            // A down and an up at the same point, so the bar's own touch handling sets the value
            // rather than setProgress.
            seekBar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, seekBar.getHeight() / 2f, 0));
            seekBar.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, seekBar.getHeight() / 2f, 0));
            adjust.dialog.findViewById(R.id.applyBtn_adjust).performClick();
            adjust.getView().findViewById(R.id.btn_done_adjust).performClick();
            EditorHost.idle();
            assertFalse(option, shown(editor).sameAs(before));
            // After Done the adjust fragment must be gone as well as the picture changed.
            assertFalse(option, adjust.isAdded());
        }
    }

    @Test
    public void leavingTheAdjustPanelWithoutDoneKeepsTheBackground() throws Exception {
        EditPhotoActivity editor = onQuarters();
        // Taken before the panel opens; the check at the end compares against it.
        Bitmap before = shown(editor);
        EditorHost.tap(editor, "Background");
        EditorHost.tap(editor, "Adjust");
        AdjustImageFragment adjust = (AdjustImageFragment) editor.getSupportFragmentManager().findFragmentByTag("AdjustImageFragment");
        click(adjust.getView().findViewById(R.id.rv_adjust_options), "Brightness");
        // The panel's own image before any change, used to show that Cancel restores it.
        Bitmap preview = shownBy(adjust.imageView);
        ((SeekBar) adjust.dialog.findViewById(R.id.seekbar_adjust)).setProgress(180);
        assertFalse(shownBy(adjust.imageView).sameAs(preview));
        // Cancel puts the preview back and closes the sheet.
        adjust.dialog.findViewById(R.id.cancelBtn_adjust).performClick();
        assertFalse(adjust.dialog.isShowing());
        assertTrue(shownBy(adjust.imageView).sameAs(preview));
        // Back asks before leaving; yes closes the panel and the background stays as it was.
        editor.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        EditorHost.idle();
        assertFalse(adjust.isAdded());
        assertTrue(shown(editor).sameAs(before));
    }

    @Test
    public void blackWhiteTurnsTheChosenHalfGrey() throws Exception {
        EditPhotoActivity editor = onQuarters();
        EditorHost.tap(editor, "Background");
        EditorHost.tap(editor, "Black/White");
        BlackWhiteFragment blackWhite = (BlackWhiteFragment) editor.getSupportFragmentManager().findFragmentByTag("BlacknWhiteFragment");
        // Which quarters (top left, top right, bottom left, bottom right) each option greys.
        String[] options = {"Left", "Right", "Top", "Bottom", "None"};
        boolean[][] grey = {{true, false, true, false}, {false, true, false, true}, {true, true, false, false},
                {false, false, true, true}, {false, false, false, false}};
        for (int o = 0; o < options.length; o++) {
            // The options are clicked one after another on the same editor. The expected table
            // shows each option replaces the last: after Left, Right leaves the left quarters in
            // colour.
            click(blackWhite.recyclerView, options[o]);
            Bitmap picture = background(editor);
            for (int q = 0; q < 4; q++) {
                // Samples the centre of quarter q. For q = 3 that is (1 * 150 + 75, 1 * 100 + 50)
                // = (225, 150). All four centres lie outside the white square at 40 to 60.
                int pixel = picture.getPixel(q % 2 * 150 + 75, q / 2 * 100 + 50);
                // A greyed pixel has equal red, green and blue.
                boolean isGrey = Color.red(pixel) == Color.green(pixel) && Color.green(pixel) == Color.blue(pixel);
                assertEquals(options[o] + " quarter " + q, grey[o][q], isGrey);
                if (!grey[o][q]) {
                    // A quarter that is not greyed must keep its exact original colour.
                    assertEquals(QUARTERS[q], pixel);
                }
            }
        }
    }

    @Test
    public void rotateAndFlipTurnTheBackground() throws Exception {
        EditPhotoActivity editor = onQuarters();
        EditorHost.tap(editor, "Background");
        EditorHost.tap(editor, "Rotate");
        // A quarter turn clockwise: 200 x 300, the bottom left quarter now top left.
        assertEquals(200, background(editor).getWidth());
        assertCorners(background(editor), QUARTERS[2], QUARTERS[0], QUARTERS[3], QUARTERS[1]);
        // Flip H mirrors the already turned picture left to right. Blue, red over yellow, green
        // becomes red, blue over green, yellow, that is quarters 0, 2, 1, 3.
        EditorHost.tap(editor, "Flip H");
        assertCorners(background(editor), QUARTERS[0], QUARTERS[2], QUARTERS[1], QUARTERS[3]);
        // Flip V then swaps top and bottom, giving green, yellow over red, blue: quarters 1, 3, 0,
        // 2.
        EditorHost.tap(editor, "Flip V");
        assertCorners(background(editor), QUARTERS[1], QUARTERS[3], QUARTERS[0], QUARTERS[2]);
    }

    @Test
    public void aSelectedStickerFlipsByItsFlipControl() throws Exception {
        EditPhotoActivity editor = onQuarters();
        EditorHost.tap(editor, "Stickers");
        NavbarFragment stickers = (NavbarFragment) editor.getSupportFragmentManager().findFragmentByTag("NavbarFragment");
        // Sticker rows may not exist straight after the tap, so the test waits for the first one
        // before clicking it.
        EditorHost.waitFor(() -> stickers.recyclerView.getChildCount() > 0);
        stickers.recyclerView.getChildAt(0).performClick();
        View layer = editor.photoEditor.getSelectedView();
        // The selected layer is a ViewGroup whose first child is the sticker's ImageView; the flip
        // acts on that child, not on the layer.
        ImageView sticker = (ImageView) ((ViewGroup) layer).getChildAt(0);
        View flip = layer.findViewById(R.id.imgPhotoEditorFlip);
        flip.performClick();
        // The first click turns the image 180 degrees about Y and the second turns it back, so the
        // control toggles.
        assertEquals(180f, sticker.getRotationY(), 0f);
        flip.performClick();
        assertEquals(0f, sticker.getRotationY(), 0f);
        // The control shows only while its layer is selected, so it is not saved with the picture.
        editor.photoEditor.clearSelection();
        assertEquals(View.GONE, flip.getVisibility());
    }

    private EditPhotoActivity onQuarters() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 200; y++) {
            for (int x = 0; x < 300; x++) {
                // A white square off the middle, for the filters that move pixels.
                boolean mark = x >= 40 && x < 60 && y >= 40 && y < 60;
                // The white square lies wholly inside the red quarter, so every corner and
                // quarter-centre sample still reads a pure quarter colour.
                bitmap.setPixel(x, y, mark ? Color.WHITE : QUARTERS[(y / 100) * 2 + x / 150]);
            }
        }
        File file = new File(folder.getRoot(), "quarters.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the decoded background keeps the exact colours the assertions
            // compare against; the quality argument does not matter for PNG.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The editor is given the picture as a file URI string in the "uri" extra.
        Intent intent = new Intent().putExtra("uri", "file://" + file.getAbsolutePath());
        EditPhotoActivity editor = Robolectric.buildActivity(EditPhotoActivity.class, intent).setup().get();
        // The activity is set up before its background is loaded, so every test begins only once
        // the bitmap exists.
        EditorHost.waitFor(() -> background(editor) != null);
        return editor;
    }

    private static void assertCorners(Bitmap picture, int topLeft, int topRight, int bottomLeft, int bottomRight) {
        // Samples 10 pixels in from each edge. On a 200 x 200 crop that means (10, 10), (190, 10),
        // (10, 190) and (190, 190), away from edge pixels.
        int right = picture.getWidth() - 10;
        int bottom = picture.getHeight() - 10;
        assertEquals(topLeft, picture.getPixel(10, 10));
        assertEquals(topRight, picture.getPixel(right, 10));
        assertEquals(bottomLeft, picture.getPixel(10, bottom));
        assertEquals(bottomRight, picture.getPixel(right, bottom));
    }

    /**
     * The background as the screen shows it, colour filters included.
     */
    private static Bitmap shown(EditPhotoActivity editor) {
        return shownBy(editor.photoEditorView.getSource());
    }

    private static Bitmap shownBy(View source) {
        Bitmap bitmap = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        source.draw(new Canvas(bitmap));
        return bitmap;
    }

    private static Bitmap background(EditPhotoActivity editor) {
        // The stored bitmap without any colour filter on the view; shown is used where such
        // filters matter.
        return ((FilterImageView) editor.photoEditorView.getSource()).getBitmap();
    }

    /**
     * Scrolls the list to the row that shows the given text and clicks it.
     */
    private static void click(RecyclerView list, String text) {
        // RecyclerView only has child views for rows near the visible range, so each position is
        // scrolled to in turn and the visible children are searched after layout has run.
        for (int p = 0; p < list.getAdapter().getItemCount(); p++) {
            list.scrollToPosition(p);
            EditorHost.idle();
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                if (contains(row, text)) {
                    // The first row found with the text is clicked and the search stops, so
                    // duplicate texts resolve to the earliest row reached.
                    row.performClick();
                    EditorHost.idle();
                    return;
                }
            }
        }
        // Reached when no row in the whole adapter shows the text.
        throw new AssertionError("No row " + text);
    }

    private static boolean contains(View view, String text) {
        // contentEquals compares the characters of any CharSequence, so styled text still matches.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (contains(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}

/*
 * Exercises the editor's text tools under Robolectric with native graphics, so text is measured
 * and drawn for real. addText opens the editor on a solid colour, taps "Add Text" and keeps the
 * new layer and its MagicTextView for every test to inspect. Tests reach tiles through
 * EditorHost.tap and panels through open, which looks the fragment up by tag. They drive seek bars
 * and switches directly and click list rows with tapRow, finishing picker rows with pickRed.
 * holdLayer long-presses the layer to bring up the edit dialog, and savedText reads the copy of
 * the texts kept as JSON in the default preferences.
 */
package app.editor;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.miberen.textonphoto.Activities.EditPhotoActivity;
import com.miberen.textonphoto.EditorHost;
import com.texonphoto.text.art.photomaker.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import app.canvas.CanvasEditor;
import app.model.TextItem;
import ja.burhanrashid52.photoeditor.MagicTextView;
import top.defaults.colorpicker.ColorPickerView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The text jobs through the editor as the app builds it: a colour background, the "Add Text"
 * tile (which adds a text layer and shows the text tiles), then the tiles and panels.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextPanelsTest {
    /**
     * A new layer shows this text until it is replaced; tests expect it both on the view and in
     * the saved list.
     */
    private static final String PLACEHOLDER = "click & hold to edit text";
    private EditPhotoActivity editor;
    private CanvasEditor canvas;
    private View layer;
    private MagicTextView text;

    @Before
    public void addText() {
        editor = EditorHost.onColour(0xFF00FF00);
        canvas = editor.photoEditor;
        // Tapping the tile adds the layer and selects it, so getSelectedView returns the new
        // text's layer.
        EditorHost.tap(editor, "Add Text");
        layer = canvas.getSelectedView();
        text = canvas.getTextView(layer);
    }

    private <T> T open(String tile, String tag) {
        EditorHost.tap(editor, tile);
        // The cast is unchecked and the caller's declared type decides it, so a wrong tag either
        // fails at the assignment or yields null.
        return (T) editor.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private static void tapRow(RecyclerView list, int position) {
        // getChildAt counts only laid-out rows, so this waits until the row exists; child
        // positions match adapter positions only while the list is unscrolled.
        EditorHost.waitFor(() -> list.getAdapter() != null && list.getChildCount() > position);
        View row = list.getChildAt(position);
        // Colour rows carry their own swatch button that takes the click; other rows are clicked
        // as a whole.
        View swatch = row.findViewById(R.id.button_id_row_rv1);
        (swatch != null ? swatch : row).performClick();
        EditorHost.idle();
    }

    private AddTextDialog holdLayer() {
        long down = SystemClock.uptimeMillis();
        layer.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 5, 5, 0));
        // Advancing the main looper a full second lets the long-press timer fire before the finger
        // lifts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        layer.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 5, 0));
        EditorHost.idle();
        // Null when the hold did not open the dialog.
        return (AddTextDialog) editor.getSupportFragmentManager().findFragmentByTag("AddTextDialog");
    }

    private static int color(int index) {
        // This is the same palette the colour rows show, so color(i) is the colour that row i is
        // expected to apply.
        return RuntimeEnvironment.getApplication().getResources().getIntArray(R.array.all_colors)[index];
    }

    /** The one text the saved list holds, checked to be the layer's. */
    private String savedText() {
        // The list is a JSON array of TextItem stored under "text"; the length check rules out
        // extra entries, and matching the id to the view's tag ties the entry to this layer.
        TextItem[] saved = new Gson().fromJson(PreferenceManager.getDefaultSharedPreferences(editor).getString("text", null), TextItem[].class);
        assertEquals(1, saved.length);
        assertEquals(text.getTag(), saved[0].id);
        return saved[0].text;
    }

    private int style() {
        // A view with no typeface set draws in the normal style, so null counts as NORMAL.
        return text.getTypeface() == null ? Typeface.NORMAL : text.getTypeface().getStyle();
    }

    /** Picks the pure red cell of the picker that the swatch opened and presses its OK button. */
    private static void pickRed() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ColorPickerView picker = find(dialog.getWindow().getDecorView(), ColorPickerView.class, null);
        long now = SystemClock.uptimeMillis();
        // Column 0 is hue 0; row 3 of the 8 rows is the pure hue.
        picker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, picker.getHeight() * 3.5f / 8, 0));
        // The picker's confirm button is found by its label "Choose".
        find(dialog.getWindow().getDecorView(), Button.class, "Choose").performClick();
        EditorHost.idle();
    }

    private static <T extends View> T find(View view, Class<T> type, String label) {
        // The label test casts the view to Button, so a label may be passed only when searching
        // for buttons.
        if (type.isInstance(view) && (label == null || label.contentEquals(((Button) view).getText()))) {
            return type.cast(view);
        }
        // The search goes depth-first in child order: the first match wins, and null comes back
        // when no view in the tree fits.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type, label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    // J8
    @Test
    public void holdingATextEditsItAndItsSavedCopy() {
        AddTextDialog dialog = holdLayer();
        // The placeholder counts as no text: the field starts empty.
        assertEquals("", dialog.editText.getText().toString());
        RecyclerView quotes = dialog.getView().findViewById(R.id.rv_quotes_add_text_dialog);
        EditorHost.waitFor(() -> quotes.getChildCount() > 0);
        // The select button of row 0 copies that quote into the field.
        quotes.getChildAt(0).findViewById(R.id.btn_select).performClick();
        assertEquals("Small steps every day still move you forward.", dialog.editText.getText().toString());
        dialog.getView().findViewById(R.id.btn_clear_edittext).performClick();
        assertEquals("", dialog.editText.getText().toString());
        dialog.editText.setText("World");
        // Done writes the field to the layer and to the layer's saved entry.
        dialog.getView().findViewById(R.id.add_text_done_tv).performClick();
        EditorHost.idle();
        assertEquals("World", text.getText().toString());
        assertEquals("World", savedText());
        // Holding again loads the new text, not the placeholder.
        assertEquals("World", holdLayer().editText.getText().toString());
    }

    @Test
    public void editingALineLeavesTheSavedTextsAlone() {
        // Back leaves the text tiles so that the decoration tiles can be reached.
        editor.findViewById(R.id.back_btn_btm).performClick();
        EditorHost.idle();
        EditorHost.tap(editor, "Decorations");
        EditorHost.tap(editor, "Lines");
        RecyclerView lines = editor.findViewById(R.id.rv_navbar);
        EditorHost.waitFor(() -> lines.getAdapter() != null && lines.getChildCount() > 0);
        lines.getChildAt(0).performClick();
        EditorHost.idle();
        // The line becomes a new selected layer, so the fields are pointed at it before the hold.
        layer = canvas.getSelectedView();
        text = canvas.getTextView(layer);
        AddTextDialog dialog = holdLayer();
        dialog.editText.setText("Line");
        dialog.getView().findViewById(R.id.add_text_done_tv).performClick();
        EditorHost.idle();
        assertEquals("Line", text.getText().toString());
        String saved = PreferenceManager.getDefaultSharedPreferences(editor).getString("text", null);
        // The saved list still holds the first layer's placeholder, and the edited line is not
        // written to it.
        assertTrue(saved.contains("hold to edit text"));
        assertFalse(saved.contains("Line"));
    }

    @Test
    public void savingAnEmptyTextClosesTheDialogAndChangesNothing() {
        AddTextDialog dialog = holdLayer();
        // The field is still empty, because the placeholder counts as no text.
        dialog.getView().findViewById(R.id.add_text_done_tv).performClick();
        EditorHost.idle();
        // The dialog may still be mid-removal when checked, so either state counts as closed.
        assertTrue(dialog.isRemoving() || !dialog.isAdded());
        assertEquals(PLACEHOLDER, text.getText().toString());
        assertEquals(PLACEHOLDER, savedText());
    }

    // J9
    @Test
    public void formatTilesStyleAndAlignTheSelectedText() {
        EditorHost.tap(editor, "Format");
        EditorHost.tap(editor, "Bold");
        assertEquals(Typeface.BOLD, style());
        // The tiles toggle, so a second tap clears the style.
        EditorHost.tap(editor, "Bold");
        assertEquals(Typeface.NORMAL, style());
        EditorHost.tap(editor, "Italic");
        assertEquals(Typeface.ITALIC, style());
        EditorHost.tap(editor, "Underline");
        EditorHost.tap(editor, "Strike");
        // Both flags are masked out of the paint flags, so other flags such as antialiasing do not
        // affect the check.
        assertEquals(Paint.UNDERLINE_TEXT_FLAG | Paint.STRIKE_THRU_TEXT_FLAG,
                text.getPaintFlags() & (Paint.UNDERLINE_TEXT_FLAG | Paint.STRIKE_THRU_TEXT_FLAG));
        EditorHost.tap(editor, "Strike");
        assertEquals(0, text.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG);
        EditorHost.tap(editor, "Left");
        // Only the horizontal part of the gravity is compared; the vertical part is left as the
        // view sets it.
        assertEquals(Gravity.LEFT, text.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        EditorHost.tap(editor, "Right");
        assertEquals(Gravity.RIGHT, text.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        EditorHost.tap(editor, "Centre");
        assertEquals(Gravity.CENTER_HORIZONTAL, text.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
    }

    @Test
    public void formatTogglesCombineAndFollowTheText() {
        EditorHost.tap(editor, "Format");
        EditorHost.tap(editor, "Italic");
        EditorHost.tap(editor, "Bold");
        // Styles add up: italic then bold gives BOLD_ITALIC, and removing italic leaves BOLD.
        assertEquals(Typeface.BOLD_ITALIC, style());
        EditorHost.tap(editor, "Italic");
        assertEquals(Typeface.BOLD, style());
        EditorHost.tap(editor, "Underline");
        // Tiles shown anew know the text is already bold and underlined.
        editor.findViewById(R.id.back_btn_btm).performClick();
        EditorHost.idle();
        EditorHost.tap(editor, "Format");
        // The reopened tiles start from the text's current state, so these taps switch bold and
        // underline off rather than on.
        EditorHost.tap(editor, "Bold");
        EditorHost.tap(editor, "Underline");
        assertEquals(Typeface.NORMAL, style());
        assertEquals(0, text.getPaintFlags() & Paint.UNDERLINE_TEXT_FLAG);
    }

    @Test
    public void formatWithNoTextSelectedOnlyKeepsTheCategory() {
        EditorHost.tap(editor, "Format");
        // A click on the picture deselects the text layer.
        editor.photoEditorView.getSource().performClick();
        assertNull(canvas.getSelectedView());
        EditorHost.tap(editor, "Underline");
        assertEquals(0, text.getPaintFlags() & Paint.UNDERLINE_TEXT_FLAG);
        // The tile still records its category in the "cat" preferences, even though it changed no
        // text.
        assertEquals("Format", editor.getSharedPreferences("cat", 0).getString("category", null));
    }

    // J10
    @Test
    public void styleTabsSetAFontAndRewriteTheLetters() {
        TextStylesFragment styles = open("Style", "TextStylesFragment");
        // Tab 1 holds the letter styles; the fonts are on the tab shown first.
        assertEquals("Text Styles", styles.tabLayout.getTabAt(1).getText().toString());
        // Row 2 is DejaVuSansMono: every letter is as wide as any other.
        tapRow(styles.recyclerView, 2);
        // In a monospaced font, four narrow letters and four wide letters measure the same width.
        assertEquals(text.getPaint().measureText("iiii"), text.getPaint().measureText("WWWW"), 0.01);
        styles.tabLayout.getTabAt(1).view.performClick();
        EditorHost.idle();
        tapRow(styles.recyclerView, 0);
        // Row 0 rewrites the placeholder in full-width letters and leaves the ampersand and spaces
        // as they were.
        assertEquals("ｃｌｉｃｋ & ｈｏｌｄ ｔｏ ｅｄｉｔ ｔｅｘｔ", text.getText().toString());
        // A style is applied to the saved text, not on top of the last style.
        tapRow(styles.recyclerView, 1);
        assertEquals("ⓒⓛⓘⓒⓚ & ⓗⓞⓛⓓ ⓣⓞ ⓔⓓⓘⓣ ⓣⓔⓧⓣ", text.getText().toString());
    }

    // J11
    @Test
    public void colourSwatchesAndThePickerColourTheText() {
        TextColorFragment colours = open("Color", "TextColorFragment");
        // Row 2 is a plain swatch, while row 0 opens the picker instead of applying a colour.
        tapRow(colours.colorList, 2);
        assertEquals(color(2), text.getCurrentTextColor());
        tapRow(colours.colorList, 0);
        pickRed();
        assertEquals(0xFFFF0000, text.getCurrentTextColor());
    }

    // J12
    @Test
    public void resizeSlidersSizeAndSpaceTheText() {
        TextResizeFragment resize = open("Resize", "TextResizeFrag");
        // The size slider runs from 0 to twice the text's size in pixels.
        assertEquals(2 * (int) text.getTextSize(), resize.textSizeBar.getMax());
        // Progress is taken as a size in pixels, so 40 gives a text size of 40.
        resize.textSizeBar.setProgress(40);
        assertEquals(40f, text.getTextSize(), 0.01);
        resize.letterSpacingBar.setProgress(25);
        // Letter spacing is the progress divided by 50: 25 / 50 = 0.5.
        assertEquals(0.5f, text.getLetterSpacing(), 0.001);
        resize.lineSpacingBar.setProgress(12);
        // Line spacing adds the progress in pixels, so 12 gives 12.
        assertEquals(12f, text.getLineSpacingExtra(), 0.001);
        resize.widthBar.setProgress(300);
        resize.heightBar.setProgress(200);
        // The width and height bars set the layer's layout size in pixels directly.
        assertEquals(300, layer.getLayoutParams().width);
        assertEquals(200, layer.getLayoutParams().height);
    }

    // J13
    @Test
    public void shadowSlidersAndColoursShadowTheText() {
        TextShadowFragment shadow = open("Shadow", "TextShadowFragment");
        shadow.shadowBlurSeek.setProgress(12);
        assertEquals(12f, text.getShadowRadius(), 0.01);
        // Until a colour is chosen, the blur uses the app's primary colour.
        assertEquals(editor.getResources().getColor(R.color.colorPrimary), text.getShadowColor());
        shadow.shadowXSeek.setProgress(70);
        shadow.shadowYSeek.setProgress(30);
        // Offsets are the progress minus 50: 70 - 50 = 20 on x, and 30 - 50 = -20 on y.
        assertEquals(20f, text.getShadowDx(), 0.01);
        assertEquals(-20f, text.getShadowDy(), 0.01);
        tapRow(shadow.colorList, 3);
        assertEquals(color(3), text.getShadowColor());
        // Picking a colour keeps the blur radius already set.
        assertEquals(12f, text.getShadowRadius(), 0.01);
        tapRow(shadow.colorList, 0);
        pickRed();
        assertEquals(0xFFFF0000, text.getShadowColor());
    }

    // J14
    @Test
    public void strokeWidthColourAndFillOutlineTheText() {
        TextStrokeFragment stroke = open("Stroke", "TextStrokeFragment");
        // Opening the panel gives the text a white outline of width 2.
        assertEquals(2f, text.getStrokeWidth(), 0.01);
        assertEquals(0xFFFFFFFF, text.getStrokeColor());
        stroke.strokeSeek.setProgress(9);
        assertEquals(9f, text.getStrokeWidth(), 0.01);
        // The label beside the slider shows the width as a whole number.
        assertEquals("9", stroke.strokeValueText.getText().toString());
        tapRow(stroke.strokeList, 2);
        assertEquals(color(2), text.getStrokeColor());
        stroke.fillSwitch.setChecked(true);
        // Filling sets the text colour to 0, leaving the letters transparent so that only their
        // outline shows.
        assertEquals(0, text.getCurrentTextColor());
        // Only the outline is drawn now.
        assertTrue(drawn().contains(color(2)));
        stroke.fillSwitch.setChecked(false);
        // Turning fill off makes the text opaque black, not the colour it had before.
        assertEquals(0xFF000000, text.getCurrentTextColor());
    }

    private Set<Integer> drawn() {
        // The view must be laid out, because a zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(text.getWidth(), text.getHeight(), Bitmap.Config.ARGB_8888);
        text.draw(new Canvas(bitmap));
        Set<Integer> colours = new HashSet<>();
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                // Collects every distinct pixel colour, so a colour counts as drawn if any single
                // pixel has it.
                colours.add(bitmap.getPixel(x, y));
            }
        }
        return colours;
    }

    // J15
    @Test
    public void neonSliderAndColoursMakeTheTextGlow() {
        NeonTextFragment neon = open("Neon", "TextNeonFragment");
        SeekBar glow = neon.getView().findViewById(R.id.seekbar_blur);
        // The slider sets both a glow and an outline: progress 20 gives a radius of 20 with no
        // offset and a width-2 stroke, all in the primary colour.
        glow.setProgress(20);
        int primary = editor.getResources().getColor(R.color.colorPrimary);
        assertEquals(20f, text.getShadowRadius(), 0.01);
        assertEquals(0f, text.getShadowDx(), 0.01);
        assertEquals(primary, text.getShadowColor());
        assertEquals(2f, text.getStrokeWidth(), 0.01);
        assertEquals(primary, text.getStrokeColor());
        // The label reads "50 %" for progress 20.
        assertEquals("50 %", neon.valueText.getText().toString());
        tapRow(neon.colorList, 4);
        // Each neon colour goes to both the glow and the outline, and the radius stays as it was.
        assertEquals(color(4), text.getShadowColor());
        assertEquals(color(4), text.getStrokeColor());
        assertEquals(20f, text.getShadowRadius(), 0.01);
        tapRow(neon.colorList, 0);
        pickRed();
        assertEquals(0xFFFF0000, text.getShadowColor());
        assertEquals(0xFFFF0000, text.getStrokeColor());
    }

    // J16
    @Test
    public void opacitySliderFadesTheTextAndCancelRestoresIt() {
        SeekBarFragment opacity = open("Opacity", "SeekBarFragment");
        opacity.seekBar.setProgress(40);
        // Opacity is the progress over 100, so 40 gives an alpha of 0.4.
        assertEquals(0.4f, text.getAlpha(), 0.001);
        opacity.getView().findViewById(R.id.btn_cancel).performClick();
        // Cancel puts back the alpha the text had when the panel opened.
        assertEquals(1f, text.getAlpha(), 0.001);
    }

    @Test
    public void panelsWithNoTextSelectedLeaveTheTextAlone() {
        // Deselects the text before any panel opens, so each panel below must leave the text
        // unchanged.
        editor.photoEditorView.getSource().performClick();
        TextStrokeFragment stroke = open("Stroke", "TextStrokeFragment");
        stroke.strokeSeek.setProgress(9);
        // Not even the default width of 2 is applied, because the panel had no text to set up.
        assertEquals(0f, text.getStrokeWidth(), 0.01);
        // Back shows the text tiles again.
        editor.findViewById(R.id.back_btn_btm).performClick();
        EditorHost.idle();
        TextShadowFragment shadow = open("Shadow", "TextShadowFragment");
        shadow.shadowBlurSeek.setProgress(12);
        tapRow(shadow.colorList, 3);
        assertEquals(0f, text.getShadowRadius(), 0.01);
        editor.findViewById(R.id.back_btn_btm).performClick();
        EditorHost.idle();
        SeekBarFragment opacity = open("Opacity", "SeekBarFragment");
        opacity.seekBar.setProgress(40);
        assertEquals(1f, text.getAlpha(), 0.001);
    }

    @Test
    public void textToolsWithAStickerSelectedLeaveTheTextsAlone() {
        editor.findViewById(R.id.back_btn_btm).performClick();
        EditorHost.idle();
        // Stickers sit in their own tile list, which is reached after going back.
        NavbarFragment stickers = open("Stickers", "NavbarFragment");
        EditorHost.waitFor(() -> stickers.recyclerView.getChildCount() > 0);
        stickers.recyclerView.getChildAt(0).performClick();
        View sticker = canvas.getSelectedView();
        editor.findViewById(R.id.back_btn_btm).performClick();
        EditorHost.idle();
        // A second text layer is added, and it becomes the text that every check below follows.
        EditorHost.tap(editor, "Add Text");
        text = canvas.getTextView(canvas.getSelectedView());
        // A tap on the sticker selects it while the text tiles stay.
        long now = SystemClock.uptimeMillis();
        sticker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        sticker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, 5, 0));
        assertEquals(sticker, canvas.getSelectedView());
        // The colour is read after the sticker is selected, and every tool below must leave it
        // unchanged.
        int colour = text.getCurrentTextColor();

        TextColorFragment colours = open("Color", "TextColorFragment");
        tapRow(colours.colorList, 2);
        tapRow(colours.colorList, 0);
        pickRed();
        editor.findViewById(R.id.back_btn_btm).performClick();
        EditorHost.idle();
        TextStrokeFragment stroke = open("Stroke", "TextStrokeFragment");
        stroke.strokeSeek.setProgress(9);
        stroke.fillSwitch.setChecked(true);
        editor.findViewById(R.id.back_btn_btm).performClick();
        EditorHost.idle();
        TextStylesFragment styles = open("Style", "TextStylesFragment");
        tapRow(styles.recyclerView, 2);
        editor.findViewById(R.id.back_btn_btm).performClick();
        EditorHost.idle();
        EditorHost.tap(editor, "Format");
        EditorHost.tap(editor, "Bold");
        // None of the colour, stroke, font or bold changes reached the text, and the sticker is
        // still the selected view.
        assertEquals(colour, text.getCurrentTextColor());
        assertEquals(0f, text.getStrokeWidth(), 0.01);
        assertEquals(Typeface.NORMAL, style());
        assertEquals(sticker, canvas.getSelectedView());
    }
}

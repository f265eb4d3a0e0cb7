/*
 * Checks the navbar panel that several tiles open: the number of items, grid columns and tabs, and
 * what a tapped item adds. open taps tiles in order and waits for the grid to fill, and selectTab
 * clicks a tab and waits for its new adapter. onlyLayer reads editor.photoEditor.viewState.state
 * as the list of added layer views, demands exactly one, and returns that layer's first child, the
 * view that carries the item.
 */
package app.editor;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.miberen.textonphoto.Activities.EditPhotoActivity;
import com.miberen.textonphoto.EditorHost;
import com.texonphoto.text.art.photomaker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import ja.burhanrashid52.photoeditor.MagicTextView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * J17: the Stickers, Borders, Typography, Emojis and Lines tiles open the navbar panel, whose tabs
 * and items come from res/raw/stickers_and_emoji_data; a tapped item becomes a layer.
 */
@RunWith(RobolectricTestRunner.class)
public class NavbarFragmentTest {

    /**
     * The tiles are tapped in order, so a nested entry such as Decorations then Typography is
     * reached.
     */
    private static RecyclerView open(EditPhotoActivity editor, String... tiles) {
        for (String tile : tiles) {
            EditorHost.tap(editor, tile);
        }
        RecyclerView grid = editor.findViewById(R.id.rv_navbar);
        EditorHost.waitFor(() -> grid.getAdapter() != null && grid.getChildCount() > 0);
        return grid;
    }

    private static RecyclerView selectTab(EditPhotoActivity editor, RecyclerView grid, int position) {
        // Kept so the wait can tell when the tab's own adapter has replaced it.
        RecyclerView.Adapter before = grid.getAdapter();
        TabLayout tabs = editor.findViewById(R.id.tabLayout);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(position).performClick();
        EditorHost.waitFor(() -> grid.getAdapter() != before && grid.getChildCount() > 0);
        EditorHost.idle();
        return grid;
    }

    private static View onlyLayer(EditPhotoActivity editor) {
        // The view state's state field is the list of added layer views.
        List<?> layers = (List<?>) editor.photoEditor.viewState.state;
        assertEquals(1, layers.size());
        return ((ViewGroup) layers.get(0)).getChildAt(0);
    }

    @Test
    public void imageItemsAddTheirAssetAsAnImageLayer() {
        String[][] paths = {{"Stickers"}, {"Borders"}, {"Decorations", "Typography"}};
        // Item counts matching the tile paths above, index by index.
        int[] counts = {8, 4, 4};
        for (int i = 0; i < paths.length; i++) {
            EditPhotoActivity editor = EditorHost.onColour(Color.WHITE);
            RecyclerView grid = open(editor, paths[i]);
            assertEquals(counts[i], grid.getAdapter().getItemCount());
            assertEquals(4, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
            grid.getChildAt(1).performClick();
            // A missing asset would give a null bitmap.
            Bitmap image = ((BitmapDrawable) ((ImageView) onlyLayer(editor)).getDrawable()).getBitmap();
            // Every one of these assets is expected to load as a 96 px wide bitmap.
            assertEquals(96, image.getWidth());
        }
    }

    @Test
    public void emojiOfTheSelectedTabAddsALargeTextLayer() {
        EditPhotoActivity editor = EditorHost.onColour(Color.WHITE);
        RecyclerView grid = open(editor, "Emojis");
        assertEquals(4, ((TabLayout) editor.findViewById(R.id.tabLayout)).getTabCount());
        assertEquals(6, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        selectTab(editor, grid, 1).getChildAt(0).performClick();
        MagicTextView emoji = (MagicTextView) onlyLayer(editor);
        assertEquals("\uD83D\uDC36", emoji.getText().toString());
        // 56 sp turned into pixels with the display's scaledDensity.
        assertEquals(56f * editor.getResources().getDisplayMetrics().scaledDensity, emoji.getTextSize(), 0.01f);
    }

    @Test
    public void lineAddsItsTextAndTurnsToTheAddTextGrid() {
        EditPhotoActivity editor = EditorHost.onColour(Color.WHITE);
        RecyclerView grid = open(editor, "Decorations", "Lines");
        selectTab(editor, grid, 1).getChildAt(2).performClick();
        EditorHost.idle();
        MagicTextView line = (MagicTextView) onlyLayer(editor);
        assertEquals("Thank you", line.getText().toString());
        assertEquals(Color.BLACK, line.getCurrentTextColor());
        RecyclerView tiles = editor.findViewById(R.id.rv_fragment_main);
        // Adding a line swaps the main grid to the text tiles, whose first tile is Format, and the
        // navbar leaves the screen.
        assertEquals("Format", ((TextView) tiles.getChildAt(0).findViewById(R.id.tv_title_row_editor)).getText().toString());
        assertTrue(editor.findViewById(R.id.rv_navbar) == null);
    }
}

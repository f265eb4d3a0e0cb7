/*
 * Tests the saved-pictures screen against the files in Pictures/TextEditor: the list, the empty
 * state, the full-screen pager dialog with its share and delete buttons, and long-press selection
 * with select-all, delete and cancel. Pictures come either from a real save through
 * SaveImageTest.save or from withPictures, which writes PNGs straight into the folder before the
 * screen is built, so that the list is loaded from them. Helpers reach rows through
 * findViewHolderForAdapterPosition and read the adapter's items list directly as SavedImage
 * entries.
 */
package com.miberen.textonphoto.Activities;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.miberen.textonphoto.EditorHost;
import com.texonphoto.text.art.photomaker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;

import app.model.SavedImage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J28: My Photos lists the pictures saved under Pictures/TextEditor.
 */
@RunWith(RobolectricTestRunner.class)
public class MyPhotosActivityTest {

    @Test
    public void homeScreenListsThePicturesTheEditorSaved() {
        // Saves a picture through the editor, then reaches My Photos through the home screen's
        // third button, building the activity from the intent the dashboard started.
        File saved = SaveImageTest.save(EditorHost.onColour(Color.RED), 0, R.id.radio_btn1);
        Dashboard home = Robolectric.buildActivity(Dashboard.class).setup().get();
        home.findViewById(R.id.btn3_my_dashboard).performClick();
        MyPhotosActivity photos = Robolectric.buildActivity(MyPhotosActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView list = photos.findViewById(R.id.rv_saved_images);
        assertEquals(1, list.getAdapter().getItemCount());
        // With one item present, the empty-state text is GONE.
        assertEquals(View.GONE, photos.findViewById(R.id.tv_empty_saved).getVisibility());
        assertEquals(saved.getPath(), ((SavedImage) adapterItem(photos, 0)).path);
    }

    @Test
    public void withoutPicturesShowsTheEmptyState() {
        // No picture is written first, so the empty text shows and the list itself is GONE.
        MyPhotosActivity photos = Robolectric.buildActivity(MyPhotosActivity.class).setup().get();
        assertEquals(View.VISIBLE, photos.findViewById(R.id.tv_empty_saved).getVisibility());
        assertEquals(View.GONE, photos.findViewById(R.id.rv_saved_images).getVisibility());
    }

    @Test
    public void aTapOpensThePagerAtThatPicture() throws IOException {
        MyPhotosActivity photos = withPictures(2);
        // Two pictures are present and the second is opened; the page title is the file's name,
        // taken from the item's path.
        View page = openPager(photos, 1);
        String path = ((SavedImage) adapterItem(photos, 1)).path;
        assertEquals(new File(path).getName(), ((TextView) page.findViewById(R.id.tv_title_sq_iv)).getText().toString());
        // The page's action row stays INVISIBLE until the page is tapped, which reveals it.
        assertEquals(View.INVISIBLE, page.findViewById(R.id.rel_items_saved).getVisibility());
        page.performClick();
        assertEquals(View.VISIBLE, page.findViewById(R.id.rel_items_saved).getVisibility());
    }

    @Test
    public void thePagerSharesThePicture() throws IOException {
        MyPhotosActivity photos = withPictures(1);
        View page = openPager(photos, 0);
        // The tap reveals the action row holding the share button. Share starts an intent that
        // wraps the ACTION_SEND intent in EXTRA_INTENT, and its stream is Uri.parse of the bare
        // file path.
        page.performClick();
        page.findViewById(R.id.btn_share).performClick();
        Intent shared = shadowOf(photos).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        assertEquals(Uri.parse(((SavedImage) adapterItem(photos, 0)).path), shared.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void thePagerDeletesOnePicture() throws IOException {
        MyPhotosActivity photos = withPictures(2);
        // The path is read before deleting, because the item leaves the adapter afterwards. The
        // pager dialog is kept so that its closing can be checked.
        String path = ((SavedImage) adapterItem(photos, 0)).path;
        View page = openPager(photos, 0);
        Dialog pager = ShadowDialog.getLatestDialog();
        page.performClick();
        page.findViewById(R.id.btn_delete).performClick();
        EditorHost.idle();
        // Delete removes the file, shows a "Deleted" toast, passes the path to the media scanner,
        // closes the pager and leaves one item in the list.
        assertFalse(new File(path).exists());
        assertEquals("Deleted", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(path));
        assertFalse(pager.isShowing());
        assertEquals(1, ((RecyclerView) photos.findViewById(R.id.rv_saved_images)).getAdapter().getItemCount());
    }

    @Test
    public void longPressSelectsAndSelectAllDeletesEveryPicture() throws IOException {
        MyPhotosActivity photos = withPictures(2);
        // A long press enters selection mode with that row selected: the delete bar appears and
        // the select-all label counts 1.
        longPress(photos, 0);
        View bar = photos.findViewById(R.id.layout_del_saved);
        CheckBox all = photos.findViewById(R.id.checkbox_select_all);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals("Selected 1", all.getText().toString());
        // Select-all marks both rows, and delete then empties the folder, hides the bar and shows
        // the empty state.
        all.performClick();
        assertEquals("Selected 2", all.getText().toString());
        photos.findViewById(R.id.btn_delete_saved).performClick();
        EditorHost.idle();
        assertEquals(0, new File(SaveImageTest.pictures(), "TextEditor").list().length);
        assertEquals(View.GONE, bar.getVisibility());
        assertEquals(View.VISIBLE, photos.findViewById(R.id.tv_empty_saved).getVisibility());
    }

    @Test
    public void cancelEndsTheSelectionAndKeepsThePictures() throws IOException {
        MyPhotosActivity photos = withPictures(2);
        longPress(photos, 0);
        RecyclerView list = photos.findViewById(R.id.rv_saved_images);
        CheckBox second = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.checkbox_row_saved);
        // Checking the second row after a long press on the first selects every item, and that
        // also checks select-all with the label "Selected 2".
        second.performClick();
        CheckBox all = photos.findViewById(R.id.checkbox_select_all);
        assertTrue(all.isChecked());
        assertEquals("Selected 2", all.getText().toString());
        // Cancel hides the bar, unchecks select-all, hides the row checkboxes and clears each
        // item's selected flag, while both files stay on disk.
        photos.findViewById(R.id.btn_cancel_saved).performClick();
        EditorHost.idle();
        assertEquals(View.GONE, photos.findViewById(R.id.layout_del_saved).getVisibility());
        assertFalse(all.isChecked());
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.checkbox_row_saved).getVisibility());
        assertFalse(((SavedImage) adapterItem(photos, 0)).selected);
        assertEquals(2, new File(SaveImageTest.pictures(), "TextEditor").list().length);
    }

    private static MyPhotosActivity withPictures(int count) throws IOException {
        File dir = new File(SaveImageTest.pictures(), "TextEditor");
        // The folder may not exist yet in a fresh test environment.
        dir.mkdirs();
        for (int i = 0; i < count; i++) {
            File picture = EditorHost.picture(dir, 60, 40, Color.GREEN);
            // Gives each file a distinct name in the top_<8 digits>_<6 digits>.png form, for
            // example top_01012020_120000.png for i = 0 and top_01012021_120000.png for i = 1. The
            // test fails if the rename fails.
            assertTrue(picture.renameTo(new File(dir, "top_0101202" + i + "_120000.png")));
        }
        // The screen is built only after the files exist, so its list is loaded from them; idling
        // lets that loading finish.
        MyPhotosActivity photos = Robolectric.buildActivity(MyPhotosActivity.class).setup().get();
        EditorHost.idle();
        return photos;
    }

    private static Object adapterItem(MyPhotosActivity photos, int position) {
        RecyclerView list = photos.findViewById(R.id.rv_saved_images);
        // Reads the adapter's items list directly; callers cast each entry to SavedImage.
        return ((app.adapter.EditorListAdapter) list.getAdapter()).items.get(position);
    }

    private static View openPager(MyPhotosActivity photos, int position) {
        RecyclerView list = photos.findViewById(R.id.rv_saved_images);
        // Clicking the row's image opens a dialog holding a ViewPager2, which should start at the
        // tapped position.
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.iv_row_saved).performClick();
        EditorHost.idle();
        ViewPager2 pager = ShadowDialog.getLatestDialog().findViewById(R.id.viewpager_dialog_saved);
        assertEquals(position, pager.getCurrentItem());
        // The first child of a ViewPager2 is its inner RecyclerView, from which the page at that
        // position is taken.
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        return pages.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void longPress(MyPhotosActivity photos, int position) {
        RecyclerView list = photos.findViewById(R.id.rv_saved_images);
        // performLongClick returns true only when a long-click listener consumed the press.
        assertTrue(list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.iv_row_saved).performLongClick());
        EditorHost.idle();
    }
}

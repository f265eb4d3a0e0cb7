/*
 * Robolectric tests of the store screen, opened as a user would open it from the create screen's
 * Store button. Before each test a local image search server is started over three generated PNGs
 * in a temporary folder. The store is pointed at it through the "store.search.url" system
 * property, so category searches, thumbnails, large downloads and the Downloaded page all use
 * files the test controls. Helpers open the store, find its fragments, wait for list rows and open
 * a picture's page dialog. Tests then check the saved file, the started activity or the result
 * that was set, and the server and property are cleared after each test.
 */
package com.miberen.textonphoto.Activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.miberen.textonphoto.EditorHost;
import com.texonphoto.text.art.photomaker.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.cache.RequestQueues;
import app.gallery.DownloadedFragment;
import app.gallery.StoreImagesFragment;
import app.gallery.StoreOnlineFragment;
import imagesearch.ImageSearchServer;
import ja.burhanrashid52.photoeditor.FilterImageView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h820dp-xhdpi")
public class StoreActivityTest {

    /**
     * TemporaryFolder gives each test a fresh folder and deletes it afterwards, so downloads and
     * images from one test never reach another.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * The server's request log (requests) is what the tests check to prove which paths the store
     * actually fetched.
     */
    private ImageSearchServer server;

    @Before
    public void startTheSearchService() throws IOException {
        // Two file names start with "nature" (in different case) and one does not; the Nature
        // search below expects exactly those two as hits.
        File images = folder.newFolder("images");
        image(new File(images, "Nature_lake.png"), Color.BLUE);
        image(new File(images, "nature_tree.png"), Color.GREEN);
        image(new File(images, "sky_1.png"), Color.CYAN);
        // Port 0 lets the server pick a free port, and url() carries it into the property that the
        // store reads.
        server = new ImageSearchServer(images, 0);
        System.setProperty("store.search.url", server.url());
        // The shared request queue is cleared so the store builds a new one for this test instead
        // of reusing one tied to an earlier test's server.
        RequestQueues.requestQueue = null;
    }

    @After
    public void stopTheSearchService() {
        server.stop();
        // Clearing the property after stopping keeps a later test from reaching a server that is
        // no longer running.
        System.clearProperty("store.search.url");
    }

    private static void image(File file, int color) throws IOException {
        // A 320 x 240 solid-colour bitmap is written as lossless PNG; the colour only tells the
        // files apart.
        Bitmap bitmap = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * The store as the create screen's Store button opens it (in edit mode when the create screen
     * is in edit mode).
     */
    private static StoreActivity store(boolean isEdit) {
        // The store is not started directly: the create screen's button request is captured and
        // the store is built from that intent, so extras such as edit mode arrive exactly as the
        // app passes them.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectBgActivity.class).putExtra("isEdit", isEdit);
        SelectBgActivity select = Robolectric.buildActivity(SelectBgActivity.class, intent).setup().get();
        select.findViewById(R.id.btn_store_select_bg).performClick();
        ShadowActivity.IntentForResult request = shadowOf(select).getNextStartedActivityForResult();
        assertEquals(StoreActivity.class.getName(), request.intent.getComponent().getClassName());
        shadowOf(select).getNextStartedActivity();
        StoreActivity store = Robolectric.buildActivity(StoreActivity.class, request.intent).setup().get();
        // Idling runs main-looper work queued during setup, such as the tab pages' fragment
        // transactions.
        EditorHost.idle();
        return store;
    }

    /**
     * Returns the first attached fragment of the given type, or null when none is attached; tests
     * rely on null to check that a page was popped.
     */
    private static <T extends Fragment> T fragment(StoreActivity store, Class<T> type) {
        for (Fragment fragment : store.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        // Waits until the adapter is set and the row at that adapter position is bound, so a row
        // that never appears fails with a timeout instead of a null holder.
        EditorHost.waitFor(() -> list.getAdapter() != null && list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position);
    }

    /**
     * Opens a category of the Online page and waits for its search to be answered.
     */
    private static RecyclerView search(StoreActivity store, int category) {
        // Tapping a category row opens StoreImagesFragment; its grid gets an adapter only once the
        // search answer arrives, hence the wait.
        row(fragment(store, StoreOnlineFragment.class).recyclerView, category).itemView.performClick();
        EditorHost.idle();
        StoreImagesFragment images = fragment(store, StoreImagesFragment.class);
        EditorHost.waitFor(() -> images.recyclerView.getAdapter() != null);
        return images.recyclerView;
    }

    /**
     * Taps a grid cell, then the page it opens (to show its button), and returns that button once
     * the page shows its picture.
     */
    private static View pageButton(RecyclerView grid, int position) {
        row(grid, position).itemView.performClick();
        EditorHost.idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewPager2 pager = dialog.findViewById(R.id.viewpager_dialog_saved);
        // ViewPager2 keeps its pages in an inner RecyclerView as child 0, and the page at the
        // tapped cell's position is the one opened.
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        View page = row(pages, position).itemView;
        ImageView picture = page.findViewById(R.id.iv_img_slider);
        // The page is tapped only after its picture has loaded, and that tap is what shows the
        // button.
        EditorHost.waitFor(() -> picture.getDrawable() != null);
        page.performClick();
        View button = page.findViewById(R.id.btn_download);
        assertTrue(button.isShown());
        return button;
    }

    private static File downloads(Activity activity) {
        // Downloads live in a "downloads" folder under the external cache dir; tests both read
        // saved files and seed files there.
        return new File(activity.getExternalCacheDir(), "downloads");
    }

    @Test
    public void theOnlinePageShowsTheCategoriesWithTheirThumbnails() {
        StoreActivity store = store(false);
        RecyclerView list = fragment(store, StoreOnlineFragment.class).recyclerView;
        assertEquals(4, list.getAdapter().getItemCount());
        View first = row(list, 0).itemView;
        assertEquals("Nature", ((TextView) first.findViewById(R.id.tv_title)).getText().toString());
        ImageView thumbnail = first.findViewById(R.id.iv4_store);
        // The thumbnail counts as loaded only once it holds a BitmapDrawable, not just any
        // placeholder drawable.
        EditorHost.waitFor(() -> thumbnail.getDrawable() instanceof BitmapDrawable);
        TabLayout tabs = store.findViewById(R.id.tabLayout_store);
        assertEquals("Online", tabs.getTabAt(0).getText().toString());
        assertEquals("Downloaded", tabs.getTabAt(1).getText().toString());
    }

    @Test
    public void aCategoryShowsTheHitsOfItsSearch() {
        StoreActivity store = store(false);
        RecyclerView grid = search(store, 0);
        // Two hits are expected: Nature_lake and nature_tree, not sky_1.
        assertEquals(2, grid.getAdapter().getItemCount());
        assertEquals("Nature", ((TextView) fragment(store, StoreImagesFragment.class).getView().findViewById(R.id.tv_title)).getText().toString());
        // The first request must be the search query for the category title, with photo type and
        // safe search set.
        assertTrue(server.requests.get(0).startsWith("/api/?key=YOUR_PIXABAY_API_KEY&q=Nature&image_type=photo&safesearch=true"));
        ImageView cell = row(grid, 1).itemView.findViewById(R.id.imageView);
        // Row 1 is nature_tree, and its picture must have been fetched from the /webformat/ path.
        EditorHost.waitFor(() -> cell.getDrawable() != null && server.requests.contains("/webformat/nature_tree.png"));
        // Once the hits have arrived, no progress dialog fragment remains.
        assertNull(store.getSupportFragmentManager().findFragmentByTag("ProgressDialog"));

        // Back pops the images page and returns to the categories; it does not finish the store.
        store.onBackPressed();
        EditorHost.idle();
        assertNull(fragment(store, StoreImagesFragment.class));
        assertFalse(store.isFinishing());
    }

    @Test
    public void downloadSavesTheLargeImageAndOpensTheEditorOnIt() {
        StoreActivity store = store(false);
        pageButton(search(store, 0), 1).performClick();
        // Position 1 is nature_tree; it is saved under its base name with a .JPG extension.
        File saved = new File(downloads(store), "nature_tree.JPG");
        assertTrue(saved.isFile());
        // The saved copy must come from the /large/ path, not the smaller grid picture.
        assertTrue(server.requests.contains("/large/nature_tree.png"));

        Intent intent = shadowOf(store).getNextStartedActivity();
        assertEquals(EditPhotoActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(saved.getPath(), intent.getStringExtra("uri"));
        EditPhotoActivity editor = Robolectric.buildActivity(EditPhotoActivity.class, intent).setup().get();
        // The editor must actually load a bitmap from the saved path it was given in "uri".
        EditorHost.waitFor(() -> ((FilterImageView) editor.photoEditorView.getSource()).getBitmap() != null);
    }

    @Test
    public void inEditModeADownloadIsTheResultOfTheCreateScreen() {
        StoreActivity store = store(true);
        pageButton(search(store, 0), 0).performClick();
        // In edit mode no editor is started: the store finishes with RESULT_OK and the saved path
        // of position 0 (Nature_lake) as "uri".
        assertNull(shadowOf(store).getNextStartedActivity());
        assertTrue(store.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(store).getResultCode());
        Intent result = shadowOf(store).getResultIntent();
        assertEquals(new File(downloads(store), "Nature_lake.JPG").getPath(), result.getStringExtra("uri"));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectBgActivity.class).putExtra("isEdit", true);
        SelectBgActivity select = Robolectric.buildActivity(SelectBgActivity.class, intent).setup().get();
        select.findViewById(R.id.btn_store_select_bg).performClick();
        // A fresh edit-mode create screen is fed that result and must pass the same "uri" on as
        // its own result while finishing.
        shadowOf(select).receiveResult(shadowOf(select).getNextStartedActivityForResult().intent, Activity.RESULT_OK, result);
        assertTrue(select.isFinishing());
        assertEquals(result.getStringExtra("uri"), shadowOf(select).getResultIntent().getStringExtra("uri"));
    }

    @Test
    public void theDownloadedPageListsTheDownloadsAndSelectOpensTheEditorOrIsTheResult() throws IOException {
        StoreActivity empty = store(false);
        showDownloaded(empty);
        // The downloads folder is still empty here, so the Downloaded page lists nothing.
        assertEquals(0, fragment(empty, DownloadedFragment.class).recyclerView.getAdapter().getItemCount());

        downloads(empty).mkdirs();
        image(new File(downloads(empty), "1234.JPG"), Color.MAGENTA);
        // A new store is opened after seeding the file, so its Downloaded page reads a folder that
        // holds one file.
        StoreActivity store = store(false);
        RecyclerView grid = showDownloaded(store);
        assertEquals(1, grid.getAdapter().getItemCount());
        View select = pageButton(grid, 0);
        // On the Downloaded page the page button reads "Select"; outside edit mode it starts the
        // editor on that file.
        assertEquals("Select", ((TextView) select).getText().toString());
        select.performClick();
        Intent intent = shadowOf(store).getNextStartedActivity();
        assertEquals(EditPhotoActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(new File(downloads(store), "1234.JPG").getPath(), intent.getStringExtra("uri"));

        StoreActivity edit = store(true);
        // In edit mode the same Select finishes the store with the file path as its result.
        pageButton(showDownloaded(edit), 0).performClick();
        assertTrue(edit.isFinishing());
        assertEquals(intent.getStringExtra("uri"), shadowOf(edit).getResultIntent().getStringExtra("uri"));
    }

    private static RecyclerView showDownloaded(StoreActivity store) {
        TabLayout tabs = store.findViewById(R.id.tabLayout_store);
        // Tab 1 is Downloaded; the wait covers both attaching the fragment and setting its
        // adapter.
        tabs.getTabAt(1).view.performClick();
        EditorHost.waitFor(() -> fragment(store, DownloadedFragment.class) != null
                && fragment(store, DownloadedFragment.class).recyclerView.getAdapter() != null);
        return fragment(store, DownloadedFragment.class).recyclerView;
    }

    /**
     * The error is only logged: the progress dialog stays up (until the user cancels it) and the
     * grid stays empty.
     */
    @Test
    public void aServerErrorLeavesTheProgressDialogUp() {
        // Swapping "/api/" for "/none/" sends the search to a path the server does not answer, so
        // the request fails.
        System.setProperty("store.search.url", server.url().replace("/api/", "/none/"));
        StoreActivity store = store(false);
        row(fragment(store, StoreOnlineFragment.class).recyclerView, 1).itemView.performClick();
        // The failure shows up only as exactly one log entry under the "Response126" tag.
        EditorHost.waitFor(() -> ShadowLog.getLogsForTag("Response126").size() == 1);
        DialogFragment progress = (DialogFragment) store.getSupportFragmentManager().findFragmentByTag("ProgressDialog");
        assertNotNull(progress);
        assertTrue(progress.getDialog().isShowing());
        // The images page is attached, but its grid never gets an adapter.
        assertNull(fragment(store, StoreImagesFragment.class).recyclerView.getAdapter());
    }
}

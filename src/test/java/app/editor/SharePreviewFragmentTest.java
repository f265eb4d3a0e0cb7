/*
 * Drives the screen that appears over the editor after a save, using Robolectric on the main
 * looper. Before each test, saveAPicture opens the editor on a 300 by 200 picture in a temporary
 * folder and saves it. It then keeps the saved file and the view of the fragment tagged
 * "SharePreviewFragment". The tests click that view's rows and buttons, then read the started
 * activities, the latest toast or dialog, the wallpaper shadow and the file system. The helpers
 * tapShareRow and install act on the same editor and screen fields.
 */
package app.editor;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import com.miberen.textonphoto.Activities.Dashboard;
import com.miberen.textonphoto.Activities.EditPhotoActivity;
import com.miberen.textonphoto.Activities.SaveImageTest;
import com.miberen.textonphoto.EditorHost;
import com.texonphoto.text.art.photomaker.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J27: the screen shown over the editor once the picture is saved.
 */
@RunWith(RobolectricTestRunner.class)
public class SharePreviewFragmentTest {
    /**
     * JUnit creates a fresh folder before each test and deletes it afterwards, so saved pictures
     * never carry over from one test to the next.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private EditPhotoActivity editor;
    private File saved;
    private View screen;

    @Before
    public void saveAPicture() throws Exception {
        editor = EditorHost.onImage(folder.getRoot(), 300, 200);
        // The file returned here is the one the preview must name; later tests compare URIs and
        // file existence against it.
        saved = SaveImageTest.save(editor, 0, R.id.radio_btn1);
        // The save commits the fragment asynchronously; without idling, the tag lookup below would
        // find nothing.
        EditorHost.idle();
        screen = editor.getSupportFragmentManager().findFragmentByTag("SharePreviewFragment").getView();
        // Guards every test: the path text must equal the saved file's path, so the screen shown
        // belongs to this save.
        assertEquals(saved.getPath(), ((TextView) screen.findViewById(R.id.tv_image_path)).getText().toString());
    }

    @Test
    public void shareRowSendsThePictureOrSaysTheAppIsMissing() {
        ShadowActivity shadow = shadowOf(editor);
        tapShareRow(0, "Other");
        // The started activity is a wrapper whose EXTRA_INTENT holds the real send intent, so the
        // assertions read the inner one.
        Intent other = shadow.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, other.getAction());
        // The stream is a URI parsed from the bare file path, not a content URI.
        assertEquals(Uri.parse(saved.getPath()), other.getParcelableExtra(Intent.EXTRA_STREAM));
        // The first row targets no package, so any app may receive the picture.
        assertNull(other.getPackage());

        // No package for this row has been installed, so nothing may start and only the failure
        // toast appears.
        tapShareRow(1, "Instagram");
        assertNull(shadow.getNextStartedActivity());
        assertEquals("Failed! Instagram app not installed", ShadowToast.getTextOfLatestToast());

        // The package is registered with the shadow package manager before its row is tapped, so
        // that row's send can go through.
        install("com.whatsapp");
        tapShareRow(2, "Whatsapp");
        assertEquals("com.whatsapp", ((Intent) shadow.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT)).getPackage());

        install("com.google.android.gm");
        // Position 6 is scrolled to first because it may lie below the visible rows.
        tapShareRow(6, "Mail");
        Intent mail = shadow.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Invitation for TextOnPhoto App", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(Uri.parse(saved.getPath()), mail.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void setsThePictureAsWallpaper() {
        ImageView preview = screen.findViewById(R.id.imageView);
        // Glide fills the preview asynchronously, and a click before a drawable exists would test
        // the empty case instead.
        EditorHost.waitFor(() -> preview.getDrawable() != null);
        screen.findViewById(R.id.btn_setWallpaper).performClick();
        assertEquals("Succeed! Image has set as Wallpaper", ShadowToast.getTextOfLatestToast());
        assertNotNull(Shadows.shadowOf(WallpaperManager.getInstance(editor)).getBitmap(WallpaperManager.FLAG_SYSTEM));
    }

    @Test
    public void wallpaperWaitsForThePicture() {
        ImageView preview = screen.findViewById(R.id.imageView);
        // Clearing the preview leaves it with no drawable, so the button has no picture to use and
        // the wallpaper stays unset.
        Glide.with(editor).clear(preview);
        screen.findViewById(R.id.btn_setWallpaper).performClick();
        assertNull(Shadows.shadowOf(WallpaperManager.getInstance(editor)).getBitmap(WallpaperManager.FLAG_SYSTEM));
    }

    @Test
    public void showsThePictureFullAndOpensTheRating() {
        screen.findViewById(R.id.rl_show_iv).performClick();
        Dialog full = ShadowDialog.getLatestDialog();
        assertNotNull(((ImageView) full.findViewById(R.id.iv_zoomable)).getDrawable());
        // The close button must dismiss the full-size dialog, not merely hide its image.
        full.findViewById(R.id.close_btn_sq_iv).performClick();
        assertFalse(full.isShowing());

        screen.findViewById(R.id.cv_ratingBtn).performClick();
        // The rating button opens the store's web page, built from the app's package name.
        assertEquals("https://play.google.com/store/apps/details?id=" + editor.getPackageName(),
                shadowOf(editor).getNextStartedActivity().getDataString());
    }

    @Test
    public void finishGoesBackHome() {
        screen.findViewById(R.id.btn_finish).performClick();
        Intent home = shadowOf(editor).getNextStartedActivity();
        assertEquals(Dashboard.class.getName(), home.getComponent().getClassName());
        // Exactly these two flags and no others: the dashboard starts in a new task after the old
        // one is cleared.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK, home.getFlags());
        assertTrue(editor.isFinishing());
    }

    @Test
    public void deleteAsksFirst() {
        screen.findViewById(R.id.btn_edit).performClick();
        // Keep closes the share screen without removing the file.
        ShadowDialog.getLatestDialog().findViewById(R.id.keepBtn).performClick();
        EditorHost.idle();
        assertNull(editor.getSupportFragmentManager().findFragmentByTag("SharePreviewFragment"));
        assertTrue(saved.exists());

        // A second save is needed because the first screen is gone; it writes a new file that the
        // remove button then deletes.
        File again = SaveImageTest.save(editor, 0, R.id.radio_btn1);
        EditorHost.idle();
        editor.getSupportFragmentManager().findFragmentByTag("SharePreviewFragment").getView()
                .findViewById(R.id.btn_edit).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.removeBtn).performClick();
        EditorHost.idle();
        // Remove closes its confirmation dialog as well as the share screen.
        assertFalse(confirm.isShowing());
        assertFalse(again.exists());
        assertNull(editor.getSupportFragmentManager().findFragmentByTag("SharePreviewFragment"));
    }

    private void tapShareRow(int position, String label) {
        RecyclerView row = screen.findViewById(R.id.rv_shareOptions);
        // Scrolling and idling lay out the row, because findViewHolderForAdapterPosition returns
        // null for positions with no bound view.
        row.scrollToPosition(position);
        EditorHost.idle();
        View target = row.findViewHolderForAdapterPosition(position).itemView;
        // The label check fails early if the adapter's row order changes, rather than letting the
        // test click the wrong target.
        assertEquals(label, ((TextView) target.findViewById(R.id.tv_title)).getText().toString());
        target.performClick();
    }

    /**
     * Adds a bare PackageInfo holding only a package name, which the shadow package manager then
     * reports as installed.
     */
    private void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(editor.getPackageManager()).installPackage(info);
    }
}

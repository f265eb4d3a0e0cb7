/*
 * Tests the done button's save dialog: radio buttons choose PNG or JPEG, size buttons choose the
 * output size, and the picture is written under Pictures/TextEditor while progressDialog shows.
 * save works the dialog, and written waits for progressDialog to close and then returns the newest
 * file in the folder. assertPicture checks the file's first byte and its decoded width and height.
 * The fixed portrait qualifiers give the views a known size, and native graphics mode makes
 * bitmaps really drawn and encoded.
 */
package com.miberen.textonphoto.Activities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Environment;
import android.widget.EditText;

import com.karumi.dexter.DexterActivity;
import com.miberen.textonphoto.EditorHost;
import com.texonphoto.text.art.photomaker.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J26: the done button's save dialog writes the picture under Pictures/TextEditor.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h820dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SaveImageTest {
    /**
     * Gives each test a fresh directory for the source picture that EditorHost.onImage writes.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void savesAsPngAndJpegAtTheChosenSize() throws Exception {
        EditPhotoActivity onPicture = EditorHost.onImage(folder.getRoot(), 300, 200);
        // Size 0 presses no size button, so a 300 x 200 source is saved at 300 x 200. 0x89 is the
        // first byte of the PNG signature, and 0xFF starts a JPEG.
        File png = save(onPicture, 0, R.id.radio_btn1);
        assertTrue(png.getName().matches("top_\\d{8}_\\d{6}\\.png"));
        assertPicture(png, 0x89, 300, 200);

        // A colour fills the upright view, so Full HD is turned to 1080 x 1920.
        EditPhotoActivity onColour = EditorHost.onColour(Color.RED);
        File jpg = save(onColour, R.id.btn2_full_hd, R.id.radio_btn2);
        assertTrue(jpg.getName().matches("top_\\d{8}_\\d{6}\\.jpg"));
        assertPicture(jpg, 0xFF, 1080, 1920);
    }

    @Test
    public void autoOnAColourSavesThePictureAsDrawn() throws Exception {
        EditPhotoActivity editor = EditorHost.onColour(Color.RED);
        // With no size chosen on a colour, the output takes photoEditorView's laid-out width and
        // height.
        assertPicture(save(editor, 0, R.id.radio_btn1), 0x89, editor.photoEditorView.getWidth(), editor.photoEditorView.getHeight());
    }

    @Test
    public void customSizeWithAnEmptyFieldKeepsTheSizeChosenBefore() throws Exception {
        EditPhotoActivity editor = EditorHost.onImage(folder.getRoot(), 300, 200);
        editor.findViewById(R.id.btn3_done).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // SD is pressed first and then Custom, with only one field filled, so the result shows
        // which size the save actually used.
        dialog.findViewById(R.id.btn5_sd).performClick();
        dialog.findViewById(R.id.btn6_custom).performClick();
        ((EditText) dialog.findViewById(R.id.et1_custom)).setText("500");
        dialog.findViewById(R.id.save_btn).performClick();
        // The save button reads the custom fields and uses neither; the landscape picture keeps
        // SD's landscape size in the upright view.
        assertPicture(written(editor), 0x89, 640, 360);
    }

    @Test
    public void belowAndroid10TheSaveWaitsForTheStoragePermission() throws Exception {
        EditPhotoActivity editor = EditorHost.onImage(folder.getRoot(), 300, 200);
        // Forces SDK_INT to 28 so that the save takes the path requiring WRITE_EXTERNAL_STORAGE.
        // The finally block sets it back to 35 so later tests do not run under 28.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        try {
            // Refused for good: the app points to its settings and writes nothing.
            editor.findViewById(R.id.btn3_done).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.save_btn).performClick();
            // Dexter asks for the permission through its own activity; the test builds it from the
            // started intent and answers with -1, PackageManager.PERMISSION_DENIED.
            DexterActivity asking = Robolectric.buildActivity(DexterActivity.class,
                    shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
            asking.onRequestPermissionsResult(42, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, new int[]{-1});
            EditorHost.idle();
            AlertDialog refused = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("Grant Permissions", shadowOf(refused).getTitle().toString());
            assertFalse(new File(pictures(), "TextEditor").exists());
            refused.dismiss();

            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
            // Once the permission is granted, the same save goes through and writes the 300 x 200
            // PNG.
            assertPicture(save(editor, 0, R.id.radio_btn1), 0x89, 300, 200);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        }
    }

    @Test
    public void aFailedWriteSaysSo() throws Exception {
        EditPhotoActivity editor = EditorHost.onImage(folder.getRoot(), 300, 200);
        // A file where the folder should be: the picture can't be written.
        assertTrue(new File(pictures(), "TextEditor").createNewFile());
        editor.findViewById(R.id.btn3_done).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.save_btn).performClick();
        // The write runs off the click, so the test polls until the progress dialog closes before
        // reading the toast.
        EditorHost.waitFor(() -> !editor.progressDialog.isShowing());
        assertEquals("Failed to save Image", ShadowToast.getTextOfLatestToast());
        // On failure, no fragment tagged SharePreviewFragment is added.
        assertEquals(null, editor.getSupportFragmentManager().findFragmentByTag("SharePreviewFragment"));
    }

    /**
     * Saves through the done button's dialog with the given size button (0: none) and format.
     */
    public static File save(EditPhotoActivity editor, int size, int format) {
        editor.findViewById(R.id.btn3_done).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Size 0 skips the size buttons, leaving the dialog's default choice.
        if (size != 0) {
            dialog.findViewById(size).performClick();
        }
        dialog.findViewById(format).performClick();
        dialog.findViewById(R.id.save_btn).performClick();
        // The save click closes the dialog before writing finishes; written then waits for the
        // file.
        assertFalse(dialog.isShowing());
        return written(editor);
    }

    private static File written(EditPhotoActivity editor) {
        // Right after the save click the progress dialog is still up, which shows the write runs
        // afterwards.
        assertTrue(editor.progressDialog.isShowing());
        EditorHost.waitFor(() -> !editor.progressDialog.isShowing());
        File[] files = new File(pictures(), "TextEditor").listFiles();
        // Returns the most recently modified file; when times tie, the earlier listed file is
        // kept.
        File newest = files[0];
        for (File file : files) {
            if (file.lastModified() > newest.lastModified()) {
                newest = file;
            }
        }
        return newest;
    }

    public static File pictures() {
        // Also used by MyPhotosActivityTest to find and fill the same folder.
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
    }

    private static void assertPicture(File file, int firstByte, int width, int height) throws IOException {
        // The first stream is opened only to read one byte.
        try (FileInputStream in = new FileInputStream(file)) {
            assertEquals(firstByte, in.read());
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        // With inJustDecodeBounds, BitmapFactory fills outWidth and outHeight without allocating
        // pixels.
        bounds.inJustDecodeBounds = true;
        try (FileInputStream in = new FileInputStream(file)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        assertEquals(width, bounds.outWidth);
        assertEquals(height, bounds.outHeight);
    }
}

package com.miberen.textonphoto;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.miberen.textonphoto.Activities.EditPhotoActivity;
import com.texonphoto.text.art.photomaker.R;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import ja.burhanrashid52.photoeditor.FilterImageView;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the editor as the app does (with a "clr" or "uri" extra) and works its grid like a user.
 */
public final class EditorHost {

    public static EditPhotoActivity onColour(int color) {
        return start(new Intent().putExtra("clr", color));
    }

    /**
     * Starts on a picture file of the given size and waits until Glide has put it in the source.
     */
    public static EditPhotoActivity onImage(File dir, int width, int height) throws IOException {
        File file = picture(dir, width, height, Color.BLUE);
        EditPhotoActivity editor = start(new Intent().putExtra("uri", "file://" + file.getAbsolutePath()));
        waitFor(() -> ((FilterImageView) editor.photoEditorView.getSource()).getBitmap() != null);
        return editor;
    }

    public static File picture(File dir, int width, int height, int color) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(dir, "picture.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static EditPhotoActivity start(Intent intent) {
        EditPhotoActivity editor = Robolectric.buildActivity(EditPhotoActivity.class, intent).setup().get();
        idle();
        return editor;
    }

    /**
     * Taps the tile of the shown grid whose title is the given one.
     */
    public static void tap(EditPhotoActivity editor, String title) {
        RecyclerView grid = editor.findViewById(R.id.rv_fragment_main);
        for (int i = 0; i < grid.getChildCount(); i++) {
            View tile = grid.getChildAt(i);
            TextView label = tile.findViewById(R.id.tv_title_row_editor);
            if (label != null && title.contentEquals(label.getText())) {
                tile.performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("No tile " + title);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Lets background work (Glide, executors) finish, a little at a time, for up to 10 s.
     */
    public static void waitFor(Condition done) {
        for (int i = 0; i < 200 && !done.met(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        if (!done.met()) {
            throw new AssertionError("timed out");
        }
    }

    public interface Condition {
        boolean met();
    }
}

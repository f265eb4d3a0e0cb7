package com.miberen.textonphoto.Activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.widget.TextView;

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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EditPhotoActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void opensOnAnImage() throws Exception {
        EditPhotoActivity editor = EditorHost.onImage(folder.getRoot(), 300, 200);
        Bitmap source = ((FilterImageView) editor.photoEditorView.getSource()).getBitmap();
        assertEquals(300, source.getWidth());
        assertEquals(300, editor.getSharedPreferences("originalSize", 0).getInt("width", 0));
        assertEquals(200, editor.getSharedPreferences("originalSize", 0).getInt("height", 0));
        assertFalse(editor.colorApplied);
    }

    @Test
    public void opensOnAColour() {
        Intent intent = new Intent().putExtra("clr", Color.RED);
        EditPhotoActivity editor = Robolectric.buildActivity(EditPhotoActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(editor.colorApplied);
        RecyclerView grid = editor.findViewById(R.id.rv_fragment_main);
        assertTrue(grid.getAdapter().getItemCount() > 0);
        assertEquals("Editor", ((TextView) editor.findViewById(R.id.tv_title_btm)).getText().toString());
    }
}

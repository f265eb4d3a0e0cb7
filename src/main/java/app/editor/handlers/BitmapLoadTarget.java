package app.editor.handlers;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.util.Log;

import com.miberen.textonphoto.Activities.EditPhotoActivity;

import a4.a_2;
import a4.e_2;
import app.compat.PreferenceStore;
import d4.o_2;
import z3.g_2;

public final class BitmapLoadTarget extends a_2 {

    public final EditPhotoActivity activity;
    public final boolean keepReplaced;

    public BitmapLoadTarget(EditPhotoActivity activity, boolean keepReplaced) {
        this.activity = activity;
        this.keepReplaced = keepReplaced;
    }

    @Override
    public void e(e_2 sizeCallback) {
        // Both dimensions are passed as Integer.MIN_VALUE. If o_2.j rejects that pair, the
        // exception message reports both values.
        int imageWidth = Integer.MIN_VALUE;
        int imageHeight = Integer.MIN_VALUE;
        if (o_2.j(Integer.MIN_VALUE, Integer.MIN_VALUE)) {
            ((g_2) sizeCallback).l(Integer.MIN_VALUE, Integer.MIN_VALUE);
        } else {
            StringBuilder sb =
                    new StringBuilder()
                            .append("Width and height must both be > 0 or Target#SIZE_ORIGINAL, but" + " given width: ")
                            .append(imageWidth)
                            .append(" and height: ")
                            .append(imageHeight)
                            .append(
                                    ", either provide dimensions in the constructor or call override()");
            throw new IllegalArgumentException(sb.toString());
        }
    }

    @Override
    public void a(e_2 sizeCallback) {
    }

    @Override
    public void h(Object o) {
        Bitmap resource = (Bitmap) o;
        StringBuilder s = new StringBuilder()
                .append("onResourceReady1: ")
                .append(resource.getWidth())
                .append("=")
                .append(resource.getHeight());
        Log.d("TAG782", s.toString());
        // The loaded bitmap replaces the editor's source image, and its size is saved under
        // "width" and "height".
        this.activity.photoEditorView.getSource().setImageBitmap(resource);
        this.activity.preferenceStore.saveInt(resource.getWidth(), "width");
        this.activity.preferenceStore.saveInt(resource.getHeight(), "height");
        PreferenceStore preferenceStore = this.activity.preferenceStore;
        ((SharedPreferences.Editor) preferenceStore.editor).putBoolean("isReplaced", this.keepReplaced);
        ((SharedPreferences.Editor) preferenceStore.editor).commit();
        StringBuilder s2 = new StringBuilder()
                .append("onResourceReady2: ")
                .append(this.activity.photoEditorView.getSource().getWidth())
                .append("=")
                .append(this.activity.photoEditorView.getSource().getHeight());
        Log.d("TAG783", s2.toString());
    }


}

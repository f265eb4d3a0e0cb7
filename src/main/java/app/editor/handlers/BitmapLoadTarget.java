/*
 * Receives a bitmap loaded through Glide, shows it in the editor's source image view, and records
 * its width, height and the keepReplaced flag in the activity's originalSizeStore. The sizes are
 * logged once before the view is given the bitmap and once after.
 */
package app.editor.handlers;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Log;

import com.miberen.textonphoto.Activities.EditPhotoActivity;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import app.compat.PreferenceStore;

public final class BitmapLoadTarget extends CustomTarget {

    public final EditPhotoActivity activity;
    public final boolean keepReplaced;

    public BitmapLoadTarget(EditPhotoActivity activity, boolean keepReplaced) {
        this.activity = activity;
        this.keepReplaced = keepReplaced;
    }

    @Override
    public void onResourceReady(Object o, Transition transition) {
        // The load must have been requested as a Bitmap; any other resource type throws
        // ClassCastException here.
        Bitmap resource = (Bitmap) o;
        StringBuilder s = new StringBuilder()
                .append("onResourceReady1: ")
                .append(resource.getWidth())
                .append("=")
                .append(resource.getHeight());
        Log.d("TAG782", s.toString());
        this.activity.photoEditorView.getSource().setImageBitmap(resource);
        // Width and height are stored under the keys "width" and "height", with the value passed
        // first and the key second.
        this.activity.originalSizeStore.putInt(resource.getWidth(), "width");
        this.activity.originalSizeStore.putInt(resource.getHeight(), "height");
        PreferenceStore preferenceStore = this.activity.originalSizeStore;
        // isReplaced goes through the store's own editor, and commit then writes what that editor
        // holds.
        preferenceStore.editor.putBoolean("isReplaced", this.keepReplaced);
        preferenceStore.editor.commit();
        // The view's size reflects its last layout pass, so it can still show the old size right
        // after setImageBitmap.
        StringBuilder s2 = new StringBuilder()
                .append("onResourceReady2: ")
                .append(this.activity.photoEditorView.getSource().getWidth())
                .append("=")
                .append(this.activity.photoEditorView.getSource().getHeight());
        Log.d("TAG783", s2.toString());
    }

    /**
     * Nothing is released here; the bitmap already set on the view stays there.
     */
    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}

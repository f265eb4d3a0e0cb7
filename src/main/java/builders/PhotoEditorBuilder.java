/*
 * Mutable holder with no logic that carries the context, views and two flags an editor object is
 * built from; each field stays null or false until assigned.
 */
package builders;

import android.content.Context;
import android.widget.ImageView;

import app.canvas.BrushDrawingView;
import ja.burhanrashid52.photoeditor.PhotoEditorView;

/**
 * What the editor object is built from.
 */
public final class PhotoEditorBuilder {
    public Context context;
    public PhotoEditorView photoEditorView;
    public ImageView source;
    public BrushDrawingView drawingView;
    public boolean zoomEnabled;
    public boolean clipping;
}

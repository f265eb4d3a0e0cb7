package app.editor;

import android.graphics.ColorMatrixColorFilter;
import android.view.View;

import app.canvas.CanvasEditor;
import ja.burhanrashid52.photoeditor.FilterImageView;
import ja.burhanrashid52.photoeditor.PhotoEditorView;

/**
 * One listener class serves two AdjustImageFragment buttons. Mode 0 asks whether to leave the panel,
 * and any other mode commits the previewed edits to the editor's source image.
 */
public final class FilterClickListener implements View.OnClickListener {
    public final int mode;
    public final AdjustImageFragment owner;

    public FilterClickListener(AdjustImageFragment fragment, int mode) {
        this.mode = mode;
        this.owner = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AdjustImageFragment fragment = this.owner;
        switch (this.mode) {
            case 0:
                fragment.close(fragment.getActivity());
                return;
            default:
                // The commit does nothing unless the editor, its PhotoEditorView and that view's
                // source all exist.
                CanvasEditor editor = fragment.editor;
                if (editor != null) {
                    PhotoEditorView photoEditorView = editor.photoEditorView;
                    if (photoEditorView != null && photoEditorView.getSource() != null) {
                        FilterImageView filterImageView = (FilterImageView) photoEditorView.getSource();
                        // When both filters are set, the second setColorFilter call replaces the
                        // first, so the contrast filter is the one that stays (and a saturation
                        // set below replaces it in turn).
                        ColorMatrixColorFilter colorMatrixColorFilter = fragment.brightness;
                        if (colorMatrixColorFilter != null) {
                            filterImageView.setColorFilter(colorMatrixColorFilter);
                        }
                        if (fragment.contrast != null) {
                            filterImageView.setColorFilter(fragment.contrast);
                        }
                        // A saturation of 0 means no saturation level is carried over.
                        if (fragment.saturation != 0) {
                            filterImageView.setSaturation(fragment.savedSaturation);
                        }
                        // The preview bitmap replaces the source image before the fragment removes
                        // itself.
                        filterImageView.setImageBitmap(fragment.imageView.getBitmap());
                        fragment.removeSelf();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}

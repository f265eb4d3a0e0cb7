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

    public FilterClickListener(AdjustImageFragment filterFragment, int mode) {
        this.mode = mode;
        this.owner = filterFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int mode = this.mode;
        AdjustImageFragment filterFragment = this.owner;
        switch (mode) {
            case 0:
                int typeId = AdjustImageFragment.DEFAULT_OPTION;
                filterFragment.close(filterFragment.getActivity());
                return;
            default:
                // The commit does nothing unless the editor, its PhotoEditorView and that view's
                // source all exist.
                CanvasEditor canvasController = filterFragment.editor;
                if (canvasController != null) {
                    PhotoEditorView photoEditorView = ((CanvasEditor) canvasController).photoEditorView;
                    if (photoEditorView != null && photoEditorView.getSource() != null) {
                        FilterImageView filterImageView = (FilterImageView) photoEditorView.getSource();
                        // When both filters are set, the second setColorFilter call replaces the
                        // first, so the contrast filter is the one that stays (and a saturation
                        // set below replaces it in turn).
                        ColorMatrixColorFilter colorMatrixColorFilter = filterFragment.brightness;
                        if (colorMatrixColorFilter != null) {
                            filterImageView.setColorFilter(colorMatrixColorFilter);
                        }
                        if (filterFragment.contrast != null) {
                            filterImageView.setColorFilter(filterFragment.contrast);
                        }
                        // A saturation of 0 means no saturation level is carried over.
                        if (filterFragment.saturation != 0) {
                            filterImageView.setSaturation(filterFragment.savedSaturation);
                        }
                        // The preview bitmap replaces the source image before the fragment removes
                        // itself.
                        filterImageView.setImageBitmap(filterFragment.imageView.getBitmap());
                        filterFragment.removeSelf();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}

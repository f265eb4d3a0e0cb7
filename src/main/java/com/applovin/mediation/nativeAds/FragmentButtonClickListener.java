package com.applovin.mediation.nativeAds;

import android.view.View;

import app.editor.EraserShapeFragment;
import app.editor.SeekBarFragment;
import app.gallery.StoreImagesFragment;

/**
 * Click listener of three app buttons. kind picks the
 * button, and owner must be the matching fragment or the cast throws: 4 the back button of
 * StoreImagesFragment, 5 erase all of EraserShapeFragment, 6 the cancel button of SeekBarFragment.
 */
public final class FragmentButtonClickListener implements View.OnClickListener {

    public final Object owner;
    public final int kind;

    public FragmentButtonClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 4:
                // Same as the back key: the fragment removes itself.
                ((StoreImagesFragment) owner).onBackPressed();
                break;
            case 5:
                // Clears everything on the drawing view, not only erased strokes.
                ((EraserShapeFragment) owner).controller.drawingView.clearAll();
                break;
            default:
                // Restores full opacity. setProgress(100) also fires onProgressChanged, which sets
                // alpha 1 again.
                SeekBarFragment fragment = (SeekBarFragment) owner;
                if ("Opacity".equals(fragment.toolName)) {
                    if (fragment.editor != null && fragment.previewText != null) {
                        fragment.previewText.setAlpha(1.0f);
                    }
                    fragment.seekBar.setProgress(100);
                }
                break;
        }
    }
}

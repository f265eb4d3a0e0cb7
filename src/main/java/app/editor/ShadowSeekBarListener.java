/*
 * One listener type for the three shadow seek bars of TextShadowFragment, chosen by mode: 0 sets
 * the blur radius, 1 the horizontal offset and any other value the vertical offset. Each change
 * first copies the text's current radius, dx, dy and colour into the owner's fields. It then
 * rewrites the shadow with only its own component replaced, so the three bars edit one shared
 * shadow without undoing each other. Nothing happens unless the editor has a selected view and the
 * owner's shadowTextView is set.
 */
package app.editor;

import android.widget.SeekBar;

import com.texonphoto.text.art.photomaker.R;

public final class ShadowSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final TextShadowFragment owner;

    public final int mode;
    public ShadowSeekBarListener(TextShadowFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (this.mode) {
            case 0:
                if (owner.editor.getSelectedView() != null) {
                    if (owner.shadowTextView != null) {
                        owner.shadowRadius = owner.shadowTextView.getShadowRadius();
                        owner.shadowDx = owner.shadowTextView.getShadowDx();
                        owner.shadowDy = owner.shadowTextView.getShadowDy();
                        owner.shadowColor = owner.shadowTextView.getShadowColor();
                        // A colour of 0, fully transparent, is replaced by the primary colour so a
                        // newly added shadow can be seen.
                        if (owner.shadowColor == 0) {
                            owner.shadowColor = owner.getResources().getColor(R.color.colorPrimary);
                        }

                        // Progress 0 is skipped, so dragging to the start leaves the last non-zero
                        // radius in place.
                        if (progress > 0) {
                            owner.shadowTextView.setShadowLayer(progress, owner.shadowDx, owner.shadowDy, owner.shadowColor);
                        }
                    }
                }
                break;
            case 1:
                if (owner.editor.getSelectedView() != null) {
                    if (owner.shadowTextView != null) {
                        owner.shadowRadius = owner.shadowTextView.getShadowRadius();
                        owner.shadowDx = owner.shadowTextView.getShadowDx();
                        owner.shadowDy = owner.shadowTextView.getShadowDy();
                        owner.shadowColor = owner.shadowTextView.getShadowColor();
                        // Subtracting 50 centres the offset on the bar: progress 50 means no
                        // offset, 20 gives -30 px and 80 gives +30 px.
                        owner.shadowTextView.setShadowLayer(owner.shadowRadius, progress - 50, owner.shadowDy, owner.shadowColor);
                    }
                }
                break;
            default:
                if (owner.editor.getSelectedView() != null) {
                    if (owner.shadowTextView != null) {
                        owner.shadowRadius = owner.shadowTextView.getShadowRadius();
                        owner.shadowDx = owner.shadowTextView.getShadowDx();
                        owner.shadowDy = owner.shadowTextView.getShadowDy();
                        owner.shadowColor = owner.shadowTextView.getShadowColor();
                        // Same centring as the horizontal bar, applied to dy while keeping the
                        // current dx.
                        owner.shadowTextView.setShadowLayer(owner.shadowRadius, owner.shadowDx, progress - 50, owner.shadowColor);
                    }
                }
                break;
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {

    }
}

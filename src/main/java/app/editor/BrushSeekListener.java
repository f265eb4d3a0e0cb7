package app.editor;

import ab.c_2;
import ab.n_2;
import ab.p_2;
import bb.e_2;

import android.widget.SeekBar;

/**
 * One class serves two seek bars: kind 0 writes progress into the brush settings' b field, and any
 * other kind writes it into c. HandDrawLinesFragment uses 0 for brush size (0 to 100) and 1 for
 * opacity (0 to 255).
 */
public final class BrushSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final int kind;

    public final HandDrawLinesFragment owner;

    public BrushSeekListener(HandDrawLinesFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        int kind = this.kind;
        HandDrawLinesFragment owner = this.owner;
        switch (kind) {
            case 0:
                n_2 canvasController = owner.editor;
                p_2 controller = (p_2) canvasController;
                c_2 constraintLayout = controller.f;
                // Changes apply only while the controller's f layout has g set; otherwise the bar
                // moves but the settings stay. f must be non-null here.
                if (constraintLayout.g) {
                    e_2 settings = owner.brushSettings;
                    // Mutates the fragment's current brushSettings in place, then pushes it to the
                    // controller.
                    settings.b = progress;
                    controller.f(settings);
                    return;
                }
                return;
            default:
                n_2 canvasController2 = owner.editor;
                p_2 controller2 = (p_2) canvasController2;
                c_2 constraintLayout2 = controller2.f;
                if (constraintLayout2.g) {
                    e_2 settings2 = owner.brushSettings;
                    settings2.c = progress;
                    controller2.f(settings2);
                    return;
                }
                return;
        }
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }
}

package app.compat;

import android.os.Handler;

import androidx.recyclerview.widget.GridLayoutManager;

import app.adapter.NavbarAdapter;
import app.adapter.ColorSwatchAdapter;
import app.adapter.TextEffectAdapter;
import app.editor.NavbarFragment;
import app.editor.NeonTextFragment;
import app.editor.TextColorFragment;
import app.editor.TextShadowFragment;
import app.editor.TextStrokeFragment;

/**
 * Loads the lists of the editor panels and shows them. kind picks the panel, and owner must be
 * that panel or the cast throws. Kinds 22 (neon), 23 (shadow) and 24 (stroke) run on a worker
 * thread: they load the colours of all_colors and post, through the main-looper Handler in extra,
 * the kind that shows them (25, 26 and 27), because views may only be touched on the main thread.
 * Kinds 13 (navbar) and 21 (text colour) are posted the same way by app.emoji.TaskRunnable once
 * their lists are loaded.
 */
public final class BackgroundTask implements Runnable {
    public final Object owner;
    public final int kind;
    public final Object extra;

    public BackgroundTask(Object owner, int kind, Object extra) {
        this.owner = owner;
        this.kind = kind;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 13: {
                // A new grid and adapter each time, so the span count of the category takes
                // effect.
                NavbarFragment fragment = (NavbarFragment) this.owner;
                GridLayoutManager layoutManager = new GridLayoutManager(fragment.getActivity(), fragment.spanCount);
                fragment.adapter = new NavbarAdapter(fragment.getActivity(), fragment.categoryList, fragment.optionList, fragment.editor, fragment.fragmentManager, fragment.toolName);
                fragment.recyclerView.setLayoutManager(layoutManager);
                fragment.recyclerView.setAdapter(fragment.adapter);
                return;
            }
            case 21: {
                // extra is the scroll-to-top button; the swatch list does not use it.
                TextColorFragment fragment = (TextColorFragment) this.owner;
                fragment.colorList.setAdapter(new ColorSwatchAdapter(fragment.getActivity(), fragment.colors, fragment.editor));
                return;
            }
            case 22: {
                NeonTextFragment fragment = (NeonTextFragment) this.owner;
                fragment.colors = fragment.loadColors();
                ((Handler) this.extra).post(new BackgroundTask(fragment, 25, null));
                return;
            }
            case 23: {
                TextShadowFragment fragment = (TextShadowFragment) this.owner;
                fragment.colors = fragment.loadColors();
                ((Handler) this.extra).post(new BackgroundTask(fragment, 26, null));
                return;
            }
            case 24: {
                TextStrokeFragment fragment = (TextStrokeFragment) this.owner;
                fragment.colors = fragment.loadColors();
                ((Handler) this.extra).post(new BackgroundTask(fragment, 27, null));
                return;
            }
            // The effect name tells TextEffectAdapter's clicks which effect a colour sets.
            case 25: {
                NeonTextFragment fragment = (NeonTextFragment) this.owner;
                fragment.colorList.setAdapter(new TextEffectAdapter(fragment.getActivity(), fragment.colors, fragment.editor, "TextNeon"));
                return;
            }
            case 26: {
                TextShadowFragment fragment = (TextShadowFragment) this.owner;
                fragment.colorList.setAdapter(new TextEffectAdapter(fragment.getActivity(), fragment.colors, fragment.editor, "TextShadow"));
                return;
            }
            default: {
                TextStrokeFragment fragment = (TextStrokeFragment) this.owner;
                fragment.strokeList.setAdapter(new TextEffectAdapter(fragment.getActivity(), fragment.colors, fragment.editor, "StrokeFragment"));
                return;
            }
        }
    }
}

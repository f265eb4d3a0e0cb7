/*
 * Deferred task that refreshes a SeekBarListener's scroll indicators for the given anchor and
 * content views.
 */
package app.compat;

import android.view.View;

public final class ViewRunnable implements Runnable {
    public final int mode;
    public final SeekBarListener host;
    public final View anchor;
    public final View content;

    public ViewRunnable(SeekBarListener seekBarListener, View anchor, View content, int mode) {
        this.mode = mode;
        this.host = seekBarListener;
        this.anchor = anchor;
        this.content = content;
    }

    @Override
    public final void run() {
        // Mode 0 uses the host's scrollView; any other mode value uses its listView.
        switch (this.mode) {
            case 0:
                SeekBarListener.updateIndicators(this.host.scrollView, this.anchor, this.content);
                return;
            default:
                SeekBarListener.updateIndicators(this.host.listView, this.anchor, this.content);
                return;
        }
    }
}

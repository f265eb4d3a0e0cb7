package callbacks;

import android.util.Log;

import app.callback.CropCallback;
import app.editor.CropImageFragment;

/**
 * Reports a failed crop on the main thread: the error is logged and the crop screen's progress
 * dialog closes, leaving the screen open.
 */
public final class ErrorRunnable implements Runnable {
    public final CropCallback requester;
    public final int kind;
    public final Throwable error;

    public ErrorRunnable(CropCallback requester, int kind, Throwable error) {
        this.requester = requester;
        this.kind = kind;
        this.error = error;
    }

    @Override
    public void run() {
        Log.e("CropImageFragment", "crop failed", error);
        ((CropImageFragment) requester.owner).dismissProgressDialog();
    }
}

package app.editor.handlers;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

/**
 * Logs the end of a media scan of a written or deleted picture.
 */
public final class ScanLogger implements MediaScannerConnection.OnScanCompletedListener {
    public final int kind;

    public ScanLogger(int kind) {
        this.kind = kind;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        Log.i("ExternalStorage", "Scanned " + path + ":");
        Log.i("ExternalStorage", "-> uri=" + uri);
    }
}

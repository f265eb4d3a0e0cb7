package support;

import android.net.Uri;

/**
 * What the save task reports: whether the file path could be prepared, the path and its Uri, and
 * an error message when it could not.
 */
public final class SaveResult {
    public boolean success;
    public String path;
    public Uri uri;
    public String error;
}

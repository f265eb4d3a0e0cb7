/*
 * Runs one of several numbered jobs, and only type 19 does any work. It builds a path in the
 * public Pictures directory, under a TextEditor folder, using target as the file name, and reports
 * it through the FileSaveHelper held in arg. On success it posts a SaveResult with the path and
 * URI, and any exception posts a failure carrying the message.
 */
package app.tasks;

import android.net.Uri;
import android.os.Environment;

import java.io.File;

import ja.burhanrashid52.photoeditor.FileSaveHelper;
import support.SaveResult;

public final class DispatchTask implements Runnable {
    /**
     * Any value other than 19 makes run return without doing anything.
     */
    public final int type;
    public Object target;
    public final Object arg;

    public DispatchTask(Object arg, Object target, int type) {
        this.type = type;
        this.target = target;
        this.arg = arg;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 19:
                try {
                    String pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString();
                    StringBuilder sb = new StringBuilder();
                    sb.append(pictures);
                    sb.append("/TextEditor/");
                    String fileName = (String) this.target;
                    // With target "a.png", the path ends in "/Pictures/TextEditor/a.png".
                    sb.append(fileName);
                    String path = sb.toString();
                    String folder = pictures + "/TextEditor";
                    File file = new File(folder);
                    if (!file.exists()) {
                        // Only the last folder level is created, and mkdir's result is not
                        // checked.
                        file.mkdir();
                    }
                    Uri uri = Uri.parse(path);
                    FileSaveHelper saver = (FileSaveHelper) this.arg;
                    saver.getClass();
                    SaveResult result = new SaveResult();
                    result.success = true;
                    result.path = path;
                    result.uri = uri;
                    result.error = null;
                    // No file is written here, so the caller learns the path only from this posted
                    // result.
                    saver.saveResults.postValue(result);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    FileSaveHelper saver = (FileSaveHelper) this.arg;
                    saver.getClass();
                    SaveResult result = new SaveResult();
                    result.success = false;
                    result.path = null;
                    result.uri = null;
                    // getMessage may return null, so error can be null even when success is false.
                    result.error = e.getMessage();
                    saver.saveResults.postValue(result);
                    return;
                }
        }
    }
}

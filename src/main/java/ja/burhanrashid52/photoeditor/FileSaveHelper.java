package ja.burhanrashid52.photoeditor;

import android.content.ContentValues;
import android.net.Uri;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;

import f.j_2;

import g4.k_2;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Helps to save edited images.
 */
public class FileSaveHelper implements LifecycleObserver {

  public final MutableLiveData<SavedFile> saveResults;
  public final ExecutorService executor;
  public FileSaveCallback callback;

  public FileSaveHelper(j_2 activity) {

    activity.getContentResolver();

    k_2 observer = new k_2(this);

    // Tasks on one thread run one at a time, in submission order.
    executor = Executors.newSingleThreadExecutor();


    saveResults = new MutableLiveData<>();
    // With the activity as owner, results reach the observer only while it is started, and the
    // observer is removed when it is destroyed.
    saveResults.observe(activity, observer);

    activity.s.a(this);
  }


  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  public void release() {
    if (executor != null) {
      // This interrupts a running task and drops queued ones.
      executor.shutdownNow();
    }

  }

  public interface FileSaveCallback {

  }

  public static final class SavedFile {

    public final boolean isPending;
    public final Uri uri;
    public final String displayName;
    public final ContentValues contentValues;
    public SavedFile(Uri uri, String fullPath, String pathNameInfo, boolean isPending) {
      this.isPending = isPending;
      this.displayName = fullPath;
      this.uri = uri;
      contentValues = null;

    }

  }


}

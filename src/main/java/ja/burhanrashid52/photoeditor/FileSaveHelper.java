/*
 * Creates a single-thread executor and a LiveData of SaveResult that is tied to the activity's
 * lifecycle. A ResultObserver forwards each posted value to whichever listener is set at that
 * moment. ON_DESTROY triggers release, which stops the executor.
 */
package ja.burhanrashid52.photoeditor;

import android.content.ContentValues;
import android.net.Uri;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.OnLifecycleEvent;

import androidx.appcompat.app.AppCompatActivity;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import support.SaveResult;

/**
 * Helps to save edited images: the save task runs on executor and posts its SaveResult to
 * saveResults, and each result is handed to listener on the main thread.
 */
public class FileSaveHelper implements LifecycleObserver {

  public final MutableLiveData<SaveResult> saveResults;
  public final ExecutorService executor;
  /**
   * This must be set before any result is delivered, because onChanged calls it without a null
   * check and a null listener throws NullPointerException.
   */
  public FileSaveCallback listener;

  public FileSaveHelper(AppCompatActivity activity) {

    activity.getContentResolver();

    ResultObserver observer = new ResultObserver(this);

    executor = Executors.newSingleThreadExecutor();


    saveResults = new MutableLiveData<>();
    // With the activity as owner, values are delivered only while it is at least started, and the
    // observer is removed when the activity is destroyed.
    saveResults.observe(activity, observer);

    // Adding the helper as an observer is what lets release run on ON_DESTROY.
    activity.getLifecycle().addObserver(this);
  }


  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  public void release() {
    if (executor != null) {
      // shutdownNow interrupts a running task and drops any queued ones, so a save still in
      // progress when the activity is destroyed never completes.
      executor.shutdownNow();
    }

  }

  public interface FileSaveCallback {
    void onSaveResult(SaveResult result);
  }

  /**
   * Hands each posted result to the helper's current listener.
   */
  public static final class ResultObserver implements Observer<SaveResult> {
    public final FileSaveHelper helper;

    public ResultObserver(FileSaveHelper helper) {
      this.helper = helper;
    }

    @Override
    public void onChanged(SaveResult result) {
      helper.listener.onSaveResult(result);
    }
  }

  public static final class SavedFile {

    public final boolean isPending;
    public final Uri uri;
    public final String displayName;
    public final ContentValues contentValues;
    /**
     * displayName takes fullPath, and contentValues is always null here.
     */
    public SavedFile(Uri uri, String fullPath, String pathNameInfo, boolean isPending) {
      this.isPending = isPending;
      this.displayName = fullPath;
      this.uri = uri;
      contentValues = null;

    }

  }


}

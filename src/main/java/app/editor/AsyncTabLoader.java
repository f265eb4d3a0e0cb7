/*
 * Starts background loading of tab content when a tab is picked in the "Emojis" or "Lines" tool.
 * Each selection hands a TabCategoryLoadTask this listener, its context, the tab and a main-thread
 * Handler. The task then runs on a worker thread.
 */
package app.editor;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.material.tabs.TabLayout.OnTabSelectedListener;
import com.google.android.material.tabs.TabLayout.Tab;

import com.applovin.impl.TabCategoryLoadTask;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Tab listener that starts background work only for the "Emojis" and "Lines" categories; other
 * categories ignore selection. owner.toolName must be non-null.
 */
public final class AsyncTabLoader implements OnTabSelectedListener {

    public final NavbarFragment owner;

    public final Context context;

    public AsyncTabLoader(NavbarFragment owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public final void onTabReselected(Tab tab) {
    }

    @Override
    public final void onTabSelected(Tab tab) {
        NavbarFragment owner = this.owner;
        if (owner.toolName.equals("Emojis") || owner.toolName.equals("Lines")) {
            // Each qualifying selection gets its own single-thread executor. Shutdown right after
            // execute still lets the queued task run, but the executor takes no more work, so its
            // thread ends once the task returns.
            ExecutorService executor = Executors.newSingleThreadExecutor();
            // The Handler is bound to the main Looper, which gives the task a way to reach the UI
            // thread from its worker thread.
            Handler handler = new Handler(Looper.getMainLooper());
            executor.execute(new TabCategoryLoadTask(this, this.context, tab, handler, 6));
            executor.shutdown();
        }
    }

    @Override
    public final void onTabUnselected(Tab tab) {
    }
}

package app.editor;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import b8.c_2;
import b8.e_2;

import com.applovin.impl.lt;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Tab listener that starts background work only for the "Emojis" and "Lines" categories; other
 * categories ignore selection. owner.category must be non-null.
 */
public final class AsyncTabLoader implements c_2 {

    public final SavedAdapter owner;

    public final Context context;

    public AsyncTabLoader(SavedAdapter owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public final void a() {
    }

    @Override
    public final void b(e_2 tab) {
        SavedAdapter owner = this.owner;
        if (owner.category.equals("Emojis") || owner.category.equals("Lines")) {
            // Every selection gets its own single-thread executor. The handler is bound to the
            // main looper, so anything posted to it runs on the UI thread.
            Executor newSingleThreadExecutor = Executors.newSingleThreadExecutor();
            Handler handler = new Handler(Looper.getMainLooper());
            final Context context = this.context;
            newSingleThreadExecutor.execute(new lt(this, context, tab, handler, 6));
        }
    }

    @Override
    public final void c() {
    }
}

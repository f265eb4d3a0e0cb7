package app.task;

import android.os.Handler;

/**
 * Run on the store's background executor (kind 12). It only posts an empty task back to the main
 * thread: nothing is preloaded.
 */
public final class StoreCategoriesPreloader implements Runnable {

    public final Handler handler;
    public final int kind;

    public StoreCategoriesPreloader(Handler handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public void run() {
        handler.post(() -> {
        });
    }
}

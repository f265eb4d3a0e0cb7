/*
 * Lazily creates one process-wide StoreHandle from the caller's application context, or from the
 * given context when that is null. Creation is synchronized on INSTANCE, so concurrent first calls
 * build only one handle, and later calls return it whatever context they pass.
 */
package app.cache;

import android.content.Context;

import app.store.StoreHandle;

public final class CacheHolder {
    public static final CacheHolder INSTANCE;
    public StoreHandle cache;

    public static StoreHandle getCache(Context context) {
        CacheHolder holder = INSTANCE;
        StoreHandle result;
        synchronized(holder) {
            if (holder.cache == null) {
                Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
                holder.cache = new StoreHandle(6, appContext);
            }

            result = holder.cache;
        }
        return result;
    }

    static {
        CacheHolder instance = new CacheHolder();
        instance.cache = null;
        INSTANCE = instance;
    }
}

/*
 * Gets an activity's back-navigation dispatcher, registers a BackCallback that forwards to an
 * ActivityDelegate, and unregisters it again. Dispatchers and callbacks travel as Object and are
 * cast back, so callers must pass the objects returned here.
 */
package app.compat;

import android.app.Activity;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import app.back.BackCallback;
import app.back.BackDispatchers;

import java.util.Objects;

public abstract class BackCompat {

    public static OnBackInvokedDispatcher getBackDispatcher(Activity activity) {
        return activity.getOnBackInvokedDispatcher();
    }

    /**
     * A null delegate throws NullPointerException before anything is registered.
     */
    public static OnBackInvokedCallback registerBackCallback(Object dispatcher, ActivityDelegate delegate) {
        Objects.requireNonNull(delegate);
        BackCallback callback = new BackCallback(delegate, 1);
        BackDispatchers.register((OnBackInvokedDispatcher) dispatcher, callback);
        return callback;
    }

    public static void unregisterBackCallback(Object dispatcher, Object callback) {
        ((OnBackInvokedDispatcher) dispatcher).unregisterOnBackInvokedCallback((OnBackInvokedCallback) callback);
    }
}

/*
 * Binder callback object carrying the TaskCompletionSource for one App Set ID request, registered
 * under the IAppSetIdCallback interface descriptor.
 */
package app.appset;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class AppSetIdCallbackStub extends AppSetBinder {
    public final TaskCompletionSource source;

    public AppSetIdCallbackStub(TaskCompletionSource taskCompletionSource) {
        this.source = taskCompletionSource;
        this.attachInterface(this, "com.google.android.gms.appset.internal.IAppSetIdCallback");
    }
}

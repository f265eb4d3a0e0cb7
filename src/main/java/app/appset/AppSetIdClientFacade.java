/*
 * Exposes the App Set ID client API by delegating each request to an AppSetIdClientImpl, and makes
 * sure one process-wide AppSetIdStore exists, created from the application context on first use.
 * Each getAppSetIdInfo result is chained through a TaggedContinuation tagged 29 with this facade
 * as its target.
 */
package app.appset;

import android.content.Context;

import com.google.android.gms.appset.AppSetIdClient;
import com.google.android.gms.tasks.Task;

import app.continuations.TaggedContinuation;
import app.parcel.AvailabilityChecker;

public final class AppSetIdClientFacade implements AppSetIdClient {
    public final AppSetIdClientImpl client;
    public final AppSetIdStore singleton;

    public AppSetIdClientFacade(Context context) {
        AvailabilityChecker availability = AvailabilityChecker.INSTANCE;
        this.client = new AppSetIdClientImpl(context, availability);
        // Locking on the class keeps two facades built at the same time from each creating their
        // own store.
        synchronized (AppSetIdStore.class) {
            AppSetIdStore store = AppSetIdStore.instance;
            if (store == null) {
                AppSetIdStore.instance = new AppSetIdStore(context.getApplicationContext());
                store = AppSetIdStore.instance;
            }
            this.singleton = store;
        }
    }

    @Override // com.google.android.gms.appset.AppSetIdClient
    public final Task getAppSetIdInfo() {
        return client.getAppSetIdInfo().continueWithTask(new TaggedContinuation(this, 29));
    }
}

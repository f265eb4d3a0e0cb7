/*
 * Sends the App Set ID request to the remote service through the ApiHandle call machinery, under
 * the static "AppSet.API" spec. getAppSetIdInfo first checks availability against the context.
 * When that check returns zero, it builds a call spec that requires the zze.zza feature, uses
 * TaggedDelegate type 0 as the remote call, and executes it. Otherwise it returns a task that has
 * already failed.
 */
package app.appset;

import android.content.Context;

import com.google.android.gms.appset.AppSetIdClient;
import com.google.android.gms.appset.zze;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import app.api.ApiHandle;
import app.api.CallSettings;
import app.api.OptionsDefaults;
import app.api.StatusException;
import app.builders.ClientBuilder;
import app.calls.CallSpec;
import app.keys.ApiKey;
import app.parcel.AvailabilityChecker;
import app.parcel.FeatureParcel;
import app.registry.ApiSpec;

public final class AppSetIdClientImpl extends ApiHandle implements AppSetIdClient {
    public static final ApiSpec API;
    public final Context context;
    public final AvailabilityChecker availability;

    public AppSetIdClientImpl(Context context, AvailabilityChecker googleApiAvailabilityLight) {
        super(context, API, OptionsDefaults.NONE, CallSettings.DEFAULT);
        this.context = context;
        this.availability = googleApiAvailabilityLight;
    }

    @Override // com.google.android.gms.appset.AppSetIdClient
    public final Task getAppSetIdInfo() {
        // Any nonzero result skips the remote call and yields a task failed with a StatusException
        // carrying status code 17.
        if (availability.checkAvailability(212800000, context) == 0) {
            CallSpec builder = new CallSpec(0);
            builder.features = new FeatureParcel[]{zze.zza};
            builder.remoteCall = new TaggedDelegate(this, 0);
            builder.autoResolve = false;
            builder.methodKey = 27601;
            // The builder's fields are copied into a fresh CallSpec, and execute receives that
            // copy rather than the builder.
            return execute(0, new CallSpec(builder, (FeatureParcel[]) builder.features, builder.autoResolve, builder.methodKey));
        }
        return Tasks.forException(new StatusException(new Status(17, null, null, null)));
    }

    static {
        ApiKey key = new ApiKey();
        ClientBuilder clientBuilder = new ClientBuilder(1);
        API = new ApiSpec("AppSet.API", clientBuilder, key);
    }
}

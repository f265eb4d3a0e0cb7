// Stand-in for the ad SDK's (obfuscated) app-open ad. It loads at once from no network and shows
// the full-screen placeholder of ads.FullScreenAd.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;

import ads.FullScreenAd;

import s4.f_2;

/**
 * Load with b(...); set the show callback as b.a, then show with c(activity).
 */
public final class ob_2 {

    /**
     * The load callback (the SDK's AppOpenAdLoadCallback).
     */
    public abstract static class LoadCallback {
        public void onAdLoaded(ob_2 ad) {
        }
    }

    // The ad's full-screen content; its field a is the show callback.
    public final FullScreenAd b = new FullScreenAd();

    /**
     * Loads at once: loadCallback gets a new ad before this returns.
     */
    public static void b(Context context, String unitId, f_2 request, LoadCallback loadCallback) {
        loadCallback.onAdLoaded(new ob_2());
    }

    public final void c(Activity activity) {
        b.show(activity);
    }
}

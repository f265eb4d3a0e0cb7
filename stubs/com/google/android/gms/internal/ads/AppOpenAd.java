// Stand-in for the ad SDK's app-open ad. It loads at once from no network and shows
// the full-screen placeholder of ads.FullScreenAd.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;

import ads.AppOpenRequest;
import ads.FullScreenAd;

/**
 * Load with load(...); set the show callback as content.callback, then show with show(activity).
 */
public final class AppOpenAd {

    /**
     * The load callback (the SDK's AppOpenAdLoadCallback).
     */
    public abstract static class LoadCallback {
        public void onAdLoaded(AppOpenAd ad) {
        }
    }

    // The ad's full-screen content; its field callback is the show callback.
    public final FullScreenAd content = new FullScreenAd();

    /**
     * Loads at once: loadCallback gets a new ad before this returns.
     */
    public static void load(Context context, String unitId, AppOpenRequest request, LoadCallback loadCallback) {
        loadCallback.onAdLoaded(new AppOpenAd());
    }

    public final void show(Activity activity) {
        content.show(activity);
    }
}

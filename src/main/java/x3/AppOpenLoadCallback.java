package x3;

import com.google.android.gms.internal.ads.AppOpenAd;
import com.miberen.textonphoto.Ads.AppOpenManagerGgl;

import java.util.Date;

import ads.AppOpenRequest;

/**
 * AppOpenManagerGgl's load callback: keeps the loaded app-open ad and the time it was loaded.
 */
public final class AppOpenLoadCallback extends AppOpenAd.LoadCallback {
    public final AppOpenManagerGgl manager;
    public final AppOpenRequest request;
    public final int kind;

    public AppOpenLoadCallback(AppOpenManagerGgl manager, AppOpenRequest request, int kind) {
        this.manager = manager;
        this.request = request;
        this.kind = kind;
    }

    @Override
    public void onAdLoaded(AppOpenAd ad) {
        manager.appOpenAd = ad;
        // fetchAd and onActivityResumed count the four hours from here.
        manager.loadTime = new Date().getTime();
    }
}

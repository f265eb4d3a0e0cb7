package x3;

import com.google.android.gms.internal.ads.ob_2;
import com.miberen.textonphoto.Ads.AppOpenManagerGgl;

import java.util.Date;

import s4.f_2;

/**
 * AppOpenManagerGgl's load callback: keeps the loaded app-open ad and the time it was loaded.
 */
public final class h_2 extends ob_2.LoadCallback {
    public final AppOpenManagerGgl manager;
    public final f_2 request;
    public final int kind;

    public h_2(AppOpenManagerGgl manager, f_2 request, int kind) {
        this.manager = manager;
        this.request = request;
        this.kind = kind;
    }

    @Override
    public void onAdLoaded(ob_2 ad) {
        manager.appOpenAd = ad;
        // fetchAd and onActivityResumed count the four hours from here.
        manager.loadTime = new Date().getTime();
    }
}

package v3;

import ads.FullScreenAd;

import com.miberen.textonphoto.Ads.AppOpenManagerGgl;

/**
 * AppOpenManagerGgl's show callback: isShowingAd is set while the app-open ad shows. Dismissing
 * it clears the flag and the used ad, then fetches a new one.
 */
public final class AppOpenShowCallback extends FullScreenAd.Callback {
    public final AppOpenManagerGgl manager;
    public final int kind;

    public AppOpenShowCallback(AppOpenManagerGgl manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void onAdShowed() {
        AppOpenManagerGgl.isShowingAd = true;
    }

    @Override
    public void onAdDismissed() {
        manager.appOpenAd = null;
        AppOpenManagerGgl.isShowingAd = false;
        manager.fetchAd();
    }
}

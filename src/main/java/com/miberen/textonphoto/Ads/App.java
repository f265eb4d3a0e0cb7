package com.miberen.textonphoto.Ads;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.widget.FrameLayout;

import ads.AdSizes;
import ads.AdView;
import ads.FullScreenAd;
import ads.RequestBuilder;

import app.compat.PreferenceStore;

/**
 * The application: app-wide flags and counters, and the ads. No ad is shown while isPurchased is
 * set.
 */
public class App extends Application {

    // Read by the other version of the screens only.
    public static boolean isInAppPurchased;
    // Whether this app's product (productId) is bought; stored under "is_in_app_purchased".
    public static boolean isPurchased;
    public static int clickCount;
    // Launches of the app so far, this one included; kept in the "launchCount" prefs.
    public static int launchCount;
    // When set, AppOpenManager keeps its ad but does not show it.
    public static boolean holdAppOpenAd;
    // When set, a shared image goes without the store link.
    public static boolean hideShareLink;
    public static String shareText;
    // While either is set, AppOpenManagerGgl shows no app-open ad.
    public static boolean blockAppOpenAd;
    public static boolean skipAppOpenAd;
    // The in-app product that removes the ads.
    public static String productId = "remove_ads";
    public static String packageName;

    @Override
    public void onCreate() {
        super.onCreate();
        packageName = getPackageName();
        shareText = "https://play.google.com/store/apps/details?id=" + packageName;

        PreferenceStore purchaseStore = new PreferenceStore(this, "is_in_app_purchased");
        isPurchased = ((SharedPreferences) purchaseStore.prefs).getBoolean("is_in_app_purchased", false);

        PreferenceStore launchStore = new PreferenceStore(this, "launchCount");
        launchCount = launchStore.prefs.getInt("launchCount", 0) + 1;
        launchStore.editor.putInt("launchCount", launchCount);
        launchStore.editor.commit();

        // The manager fetches an app-open ad when the app comes back to the foreground without one,
        // and shows it on a later return.
        new AppOpenManagerGgl(this);
    }

    public static void showInterstitial(Activity activity) {
        if (isPurchased) {
            return;
        }
        new FullScreenAd().show(activity);
    }

    public static void showAd(Activity activity) {
        showInterstitial(activity);
    }

    public static void loadBanner(FrameLayout frameLayout, Activity activity) {
        loadAd(frameLayout, new RequestBuilder(), AdSizes.bannerSize);
    }

    /**
     * Puts an ad of the given size into frameLayout, in place of what it held.
     */
    public static void loadAd(FrameLayout frameLayout, RequestBuilder requestBuilder, AdSizes adSize) {
        if (isPurchased) {
            return;
        }
        AdView adView = new AdView(frameLayout.getContext(), adSize);
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
        adView.loadAd(requestBuilder);
    }
}

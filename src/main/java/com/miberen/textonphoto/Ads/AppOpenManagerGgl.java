/*
 * Keeps one app open ad and shows it each time the whole process returns to the foreground. The
 * constructor subscribes to per-activity callbacks, which record the foreground activity in a
 * static field, and to the process lifecycle, whose resume event triggers the show path. When no
 * fresh ad is held, or one is already on screen, resume calls fetchAd instead. fetchAd builds a
 * request with a 5-second HTTP timeout and hands the load callback this manager.
 */
package com.miberen.textonphoto.Ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.miberen.textonphoto.Activities.SplashScreen;
import com.google.android.gms.internal.ads.AppOpenAd;
import com.texonphoto.text.art.photomaker.R;

import ads.AppOpenRequestBuilder;

import java.util.Date;

import ads.AppOpenRequest;

import v3.AppOpenShowCallback;

import x3.AppOpenLoadCallback;

/**
 * Loads an app open ad and shows it when the app comes to the foreground.
 */
public class AppOpenManagerGgl implements LifecycleObserver, Application.ActivityLifecycleCallbacks {


    public AppOpenAd appOpenAd = null;
    // When false, the next foreground event is skipped once instead of showing an ad.
    public static boolean canShowAd = true;
    /**
     * Epoch milliseconds compared against new Date().getTime(); at 0 the computed age equals the
     * current time, far above the 4-hour window, so the ad counts as stale.
     */
    public long loadTime = 0;
    /**
     * Read on process resume; while true, a resume goes to fetchAd instead of showing.
     */
    public static boolean isShowingAd;

    public static Activity currentActivity;

    public final App app;

    public AppOpenManagerGgl(App app) {
        this.app = app;
        this.app.registerActivityLifecycleCallbacks(this);
        // The process lifecycle fires ON_RESUME once when the app as a whole enters the
        // foreground, not on every activity switch.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }


    /**
     * Requests a new app open ad.
     */
    public final void fetchAd() {
        // No need to fetch if we currently have an ad loaded less than 4 hours ago.
        if (appOpenAd != null && new Date().getTime() - loadTime < 14400000L) return;

        AppOpenRequestBuilder builder = new AppOpenRequestBuilder(16);
        builder.settings.httpTimeoutMillis=5000;

        AppOpenRequest request = new AppOpenRequest(builder);
        AppOpenAd.load(app, app.getString(R.string.admob_startup_hf), request, new AppOpenLoadCallback(this, request,0));
    }

    /** ActivityLifecycleCallback methods. */
    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {}

    @Override
    public final void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public final void onActivityStopped(Activity activity) {}

    @Override
    public final void onActivityPaused(Activity activity) {}

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

    @Override
    public final void onActivityDestroyed(Activity activity) {
        currentActivity = null;
    }

    /**
     * Unlike the one-argument onActivityResumed, this overload is dispatched by the process
     * lifecycle observer.
     */
    @OnLifecycleEvent (Lifecycle.Event.ON_RESUME)
    public void onActivityResumed() {
        // Show the ad (if available) when the app moves to foreground.
        if (currentActivity instanceof SplashScreen) return;
        if (!App.blockAppOpenAd && !App.skipAppOpenAd) {
            if (canShowAd) {
                // Example: an ad loaded 3 hours ago is 10,800,000 ms old, under 14,400,000, so it
                // shows; at 5 hours it is refetched.
                if (!isShowingAd && appOpenAd != null && new Date().getTime() - loadTime < 14400000L) {
                    Log.d("771_AppOpenManager__", "Will show ad.");

                    AppOpenShowCallback onShowAdCompleteListener = new AppOpenShowCallback(  this, 1);
                    if (!App.blockAppOpenAd) {
                        {
                            AppOpenAd ad = appOpenAd;
                            if (ad!=null){
                                // The callback is attached before show so it receives this show's
                                // events.
                                ad.content.callback= onShowAdCompleteListener;
                                ad.show(currentActivity);
                            }
                        }

                    }
                } else {
                    Log.d("771_AppOpenManager__", "Can not show ad.");
                    // If the held ad is fresh but already showing, fetchAd returns early without a
                    // new request.
                    fetchAd();
                }
            } else canShowAd = true;
        }
    }


}

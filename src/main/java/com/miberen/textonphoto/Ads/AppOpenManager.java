/*
 * Keeps one cached object in appOpenAd, along with the time it arrived, and tracks the current
 * activity through activity lifecycle callbacks. On the process ON_START event it either hands
 * that object the current activity or asks for a new one. loadAd and its callback fill appOpenAd
 * and loadTime, and isAdAvailable treats the cache as usable only while it is under four hours
 * old. The static adShowing flag gates onStart and is cleared whenever any activity stops.
 */
package com.miberen.textonphoto.Ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.texonphoto.text.art.photomaker.R;

import java.util.Date;

import k4.e;

import m4.a_2;

import q3.c_2;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    public final App app;
    /**
     * Stays null until callback l stores a result, so isAdAvailable is false before the first
     * arrival.
     */
    public a_2 appOpenAd = null;
 
    /**
     * Static, so one flag covers every instance, and onStart only proceeds while it is false.
     */
    public static boolean adShowing = false;
    /**
     * Milliseconds since the epoch, set at the same moment as appOpenAd.
     */
    public long loadTime = 0;
    public Activity currentActivity;

    public AppOpenManager(App app) {
        this.app = app;
        // Registering here lets currentActivity follow the started, resumed and destroyed
        // activities.
        app.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.x.u.a(this);
    }

    public final void loadAd() {
        // A fresh cached object means no new request; a stale or missing one is replaced.
        if (isAdAvailable()) {
            return;
        }
        @NonNull a_2.a_3 loadCallback =
                new a_2.a_3() {
                    @Override
                    public final void l(@NonNull Object ad) {
                        appOpenAd = (a_2) ad;
                        loadTime = (new Date()).getTime();
                    }

                    @Override
                    public final void k(@NonNull k4.i_2 loadAdError) {
                    }
                };
        e request = getAdRequest();
        a_2.b(
                this.app, app.getString(R.string.admob_startup), request,
                loadCallback);
    }

    @NonNull
    private e getAdRequest() {
        e.a_2 builder = new e.a_2();
        return new e(builder);
    }

    /**
     * For example, a load at 10:00 checked at 13:59 gives about 3.98 hours, which is under 4, so
     * it returns true; at 14:00 the difference equals the limit, so it returns false.
     */
    private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
        long dateDifference = (new Date()).getTime() - this.loadTime;
        long numMilliSecondsPerHour = 3600000;
        return (dateDifference < (numMilliSecondsPerHour * numHours));
    }
    public final boolean isAdAvailable() {
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // When adShowing is true the else branch runs, but loadAd returns at once if the cache is
        // still fresh.
        if(!adShowing && isAdAvailable()) {
            Log.d("kavrin","Will show ad.");
            c_2 fullScreenContentCallback =
                    new c_2(this);

            // When App.holdAppOpenAd is true, the available ad is kept but not shown.
            if (!App.holdAppOpenAd){
                // The c_2 built with this manager is passed through c before d receives
                // currentActivity, which may be null after any activity is destroyed.
                appOpenAd.c(fullScreenContentCallback);
                appOpenAd.d(currentActivity);
            }

        } else {
            Log.d("kavrin","Can not show ad.");
            loadAd();
        }
        Log.d("kavrin", "onStart");
    }

    @Override
    public final void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {

    }

    @Override
    public final void onActivityStarted(@NonNull Activity activity) {
        currentActivity = activity;

    }

    @Override
    public final void onActivityResumed(@NonNull Activity activity) {
        currentActivity = activity;
    }

    @Override
    public final void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public final void onActivityStopped(@NonNull Activity activity) {
        adShowing = false;

    }

    @Override
    public final void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {

    }

    @Override
    public final void onActivityDestroyed(@NonNull Activity activity) {
        // Any destroyed activity clears the field, even one that is not the current activity.
        currentActivity = null;

    }
}

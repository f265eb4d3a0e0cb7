/*
 * Robolectric tests of the App's ads: the interstitial the editor shows depending on the stored
 * launch count and purchase, and the app-open ad handled by AppOpenManagerGgl observers of the
 * process lifecycle. ProcessLifecycleOwner is a single object that outlives each test's App, so
 * before and after every test its counters and state are reset and managers of other Apps are
 * removed. Teardown also clears the static ad flags. Tests launch through the splash to Dashboard,
 * leave and return to drive the app-open logic, and count an ad as shown when a showing dialog has
 * a close button.
 */
package com.miberen.textonphoto.Ads;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;

import androidx.arch.core.internal.FastSafeIterableMap;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.miberen.textonphoto.Activities.Dashboard;
import com.miberen.textonphoto.Activities.SplashScreen;
import com.miberen.textonphoto.EditorHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private final App app = (App) RuntimeEnvironment.getApplication();

    /**
     * ProcessLifecycleOwner is one per process, but here it outlives each test's App: it is brought
     * back to no started activity, rid of the managers of earlier Apps, and attached to this App as
     * the manifest's initializer does on a device (Robolectric does not create it).
     */
    @Before
    public void oneProcess() {
        freshProcess();
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
    }

    @After
    public void endProcess() {
        freshProcess();
        // These flags are static, so they must be reset or a test that sets them would silence ads
        // in later tests.
        App.blockAppOpenAd = false;
        App.skipAppOpenAd = false;
        AppOpenManagerGgl.isShowingAd = false;
    }

    private void freshProcess() {
        ProcessLifecycleOwner owner = (ProcessLifecycleOwner) ProcessLifecycleOwner.get();
        // Zero counters with pause and stop already sent make the owner look like a process with
        // nothing started, so the next activity start counts as the app coming to the foreground.
        ReflectionHelpers.setField(owner, "mStartedCounter", 0);
        ReflectionHelpers.setField(owner, "mResumedCounter", 0);
        ReflectionHelpers.setField(owner, "mPauseSent", true);
        ReflectionHelpers.setField(owner, "mStopSent", true);
        LifecycleRegistry registry = (LifecycleRegistry) owner.getLifecycle();
        for (AppOpenManagerGgl manager : managers()) {
            // Managers registered by earlier tests' Apps would otherwise still react to this
            // test's lifecycle events.
            if (manager.app != app) {
                registry.removeObserver(manager);
            }
        }
        registry.setCurrentState(Lifecycle.State.CREATED);
    }

    private static List<AppOpenManagerGgl> managers() {
        // LifecycleRegistry gives no public list of observers, so its private map is read by
        // reflection; only the app-open managers are kept, in registration order.
        FastSafeIterableMap<LifecycleObserver, ?> observers = ReflectionHelpers.getField(ProcessLifecycleOwner.get().getLifecycle(), "mObserverMap");
        List<AppOpenManagerGgl> managers = new ArrayList<>();
        for (Map.Entry<LifecycleObserver, ?> entry : observers) {
            if (entry.getKey() instanceof AppOpenManagerGgl) {
                managers.add((AppOpenManagerGgl) entry.getKey());
            }
        }
        return managers;
    }

    private static boolean adShown() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // A dialog counts as an ad only if it is showing and contains the close button view.
            if (dialog.isShowing() && dialog.findViewById(android.R.id.closeButton) != null) {
                return true;
            }
        }
        return false;
    }

    /**
     * Starts the app again on the same install, which has been launched and bought as given.
     */
    private void relaunch(int launches, boolean purchased) {
        app.getSharedPreferences("launchCount", 0).edit().putInt("launchCount", launches).commit();
        app.getSharedPreferences("is_in_app_purchased", 0).edit().putBoolean("is_in_app_purchased", purchased).commit();
        // Calling onCreate again makes the App read the launch count and purchase flag just
        // written, as it would on a new start.
        app.onCreate();
    }

    @Test
    public void theEditorShowsAnInterstitialOnEveryFourthLaunch() {
        // With 3 launches stored and no purchase, the editor opened next must show an
        // interstitial.
        relaunch(3, false);
        EditorHost.onColour(Color.RED);
        assertTrue(adShown());
    }

    @Test
    public void theEditorShowsNoInterstitialOnOtherLaunches() {
        EditorHost.onColour(Color.RED);
        assertFalse(adShown());
    }

    @Test
    public void aPaidUserSeesNoInterstitial() {
        // Even with 7 launches stored, the purchase flag must suppress the interstitial.
        relaunch(7, true);
        EditorHost.onColour(Color.RED);
        assertFalse(adShown());
    }

    /**
     * Launches the app: the splash, then the home screen it opens.
     */
    private static ActivityController<Dashboard> startApp() {
        ActivityController<SplashScreen> splash = Robolectric.buildActivity(SplashScreen.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashScreen.DELAY_MILLIS));
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        // The splash is paused before Dashboard starts and stopped only after, as during a real
        // transition, so the process never counts zero started activities in between.
        splash.pause();
        ActivityController<Dashboard> home = Robolectric.buildActivity(Dashboard.class, next).setup();
        splash.stop().destroy();
        EditorHost.idle();
        return home;
    }

    /**
     * The user leaves the app (home button) and comes back to it.
     */
    private static void leaveAndReturn(ActivityController<Dashboard> home) {
        home.pause().stop();
        // The one-second idle lets the lifecycle owner's delayed pause and stop dispatch run, so
        // the app is seen as gone to the background.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        home.restart().resume();
        EditorHost.idle();
    }

    @Test
    public void returningToTheAppShowsAnAppOpenAd() {
        ActivityController<Dashboard> home = startApp();
        // The first return fetches the ad, the next one shows it.
        leaveAndReturn(home);
        assertFalse(adShown());
        leaveAndReturn(home);
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(adShown());

        // Closing it clears the showing state and fetches the next ad.
        ad.findViewById(android.R.id.closeButton).performClick();
        EditorHost.idle();
        assertFalse(adShown());
        leaveAndReturn(home);
        assertTrue(adShown());
    }

    @Test
    public void noAppOpenAdOverTheSplash() {
        ActivityController<Dashboard> home = startApp();
        leaveAndReturn(home);
        // The user backs out of the app and launches it again while it still runs.
        home.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // A new splash after the home screen was destroyed brings the app back, yet no ad may
        // cover the splash.
        Robolectric.buildActivity(SplashScreen.class).setup();
        assertFalse(adShown());
    }

    @Test
    public void noAppOpenAdWhileABlockFlagIsSet() {
        ActivityController<Dashboard> home = startApp();
        leaveAndReturn(home);
        App.blockAppOpenAd = true;
        leaveAndReturn(home);
        assertFalse(adShown());
        App.blockAppOpenAd = false;
        App.skipAppOpenAd = true;
        leaveAndReturn(home);
        assertFalse(adShown());
    }

    @Test
    public void anAdFourHoursOldIsFetchedAgainInsteadOfShown() {
        ActivityController<Dashboard> home = startApp();
        leaveAndReturn(home);
        AppOpenManagerGgl manager = managers().get(0);
        Object loaded = manager.appOpenAd;
        // Moving loadTime back by 4 × 60 × 60 × 1000 = 14,400,000 ms makes the loaded ad four
        // hours old.
        manager.loadTime -= 4 * 60 * 60 * 1000L;
        leaveAndReturn(home);
        assertFalse(adShown());
        // The old ad is not shown; a different ad object replaces it, and the next return shows
        // that one.
        assertNotSame(loaded, manager.appOpenAd);
        leaveAndReturn(home);
        assertTrue(adShown());
    }
}

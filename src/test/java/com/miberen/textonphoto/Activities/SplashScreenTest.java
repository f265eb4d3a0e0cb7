/*
 * Checks the launcher flow: SplashScreen starts nothing until the main looper has advanced by
 * SplashScreen.DELAY_MILLIS. It then starts Dashboard, and all three of Dashboard's entry buttons
 * are shown.
 */
package com.miberen.textonphoto.Activities;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    @Test
    public void launcherOpensTheHomeScreenAfterTheSplash() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // Before the looper advances, no activity has been started.
        assertNull(shadowOf(splash).getNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashScreen.DELAY_MILLIS));

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(Dashboard.class.getName(), next.getComponent().getClassName());
        Dashboard home = Robolectric.buildActivity(Dashboard.class, next).setup().get();
        assertEquals(3, countEntryButtons(home));
    }

    /**
     * Counts how many of the three buttons are shown; isShown requires the view and each of its
     * ancestors to be visible and attached to a window.
     */
    private static int countEntryButtons(Dashboard home) {
        int n = 0;
        for (int id : new int[]{com.texonphoto.text.art.photomaker.R.id.btn1_create_dashboard,
                com.texonphoto.text.art.photomaker.R.id.btn2_gallery_dashboard,
                com.texonphoto.text.art.photomaker.R.id.btn3_my_dashboard}) {
            if (home.findViewById(id).isShown()) n++;
        }
        return n;
    }
}

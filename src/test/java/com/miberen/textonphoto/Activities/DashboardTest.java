/*
 * Tests the home screen that Robolectric builds: its navigation drawer, the exit dialog shown on
 * back, the ad views that depend on a stored purchase flag, and the gallery pick that opens the
 * editor. open builds and sets up a Dashboard, then idles the main looper so posted work runs.
 * Billing tests first make a billing service resolvable with playStoreInstalled and may seed the
 * static BillingConnection.ownedProducts, which unpaid clears after each test. Results are read
 * from views, the static ExitDialog.dialog, the "is_in_app_purchased" preferences and the intents
 * the activity started.
 */
package com.miberen.textonphoto.Activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import org.robolectric.RuntimeEnvironment;

import com.miberen.textonphoto.Ads.App;
import com.miberen.textonphoto.EditorHost;
import com.texonphoto.text.art.photomaker.R;

import billing.BillingConnection;
import dialogs.ExitDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    @After
    public void unpaid() {
        // ownedProducts is static, so without this a purchase added in one test would make later
        // tests see a paid user.
        BillingConnection.ownedProducts.clear();
    }

    private static Dashboard open() {
        // setup takes the activity through create, start and resume before any view is read.
        Dashboard home = Robolectric.buildActivity(Dashboard.class).setup().get();
        EditorHost.idle();
        return home;
    }

    @Test
    public void toggleOpensTheDrawerAndBackClosesIt() {
        Dashboard home = open();
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        Toolbar toolbar = home.findViewById(R.id.toolbar);
        getNavigationButton(toolbar).performClick();
        // The drawer animates only as frames are drawn, so its open state is checked after
        // settling.
        settle(home);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        LinearLayout holder = home.findViewById(R.id.holder);
        // While the drawer is open, the content holder moves right and shrinks in height.
        assertTrue(holder.getTranslationX() > 0);
        assertTrue(holder.getScaleY() < 1.0F);

        // With the drawer open, back closes it instead of showing the exit dialog.
        home.onBackPressed();
        settle(home);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(ExitDialog.dialog.isShowing());
    }

    /**
     * The drawer slides while it is drawn: draws frames until its animation is over.
     */
    private static void settle(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // Sixty steps of 16 ms advance about 960 ms, and after each step the whole window is drawn
        // into a throwaway bitmap.
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
        }
    }

    private static View getNavigationButton(Toolbar toolbar) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            // The navigation button has no id of its own; it is the child whose content
            // description equals the toolbar's navigation description.
            if (toolbar.getChildAt(i).getContentDescription() != null
                    && toolbar.getChildAt(i).getContentDescription().equals(toolbar.getNavigationContentDescription())) {
                return toolbar.getChildAt(i);
            }
        }
        throw new AssertionError("no navigation button");
    }

    @Test
    public void backShowsTheExitDialog() {
        Dashboard home = open();
        home.onBackPressed();
        Dialog dialog = ExitDialog.dialog;
        assertTrue(dialog.isShowing());
        // For an unpaid user, the exit dialog's ad slot holds one child view.
        assertEquals(1, ((FrameLayout) dialog.findViewById(R.id.exit_dialog_adView)).getChildCount());

        dialog.findViewById(R.id.exit_dialog_noTextView).performClick();
        assertFalse(dialog.isShowing());
        // Choosing no only dismisses the dialog, and the activity keeps running.
        assertFalse(home.isFinishing());

        // Back shows the same static dialog again, and its rate option opens the store's market
        // URI.
        home.onBackPressed();
        dialog.findViewById(R.id.exit_dialog_rateTextView).performClick();
        Intent rate = shadowOf(home).getNextStartedActivity();
        assertEquals(Uri.parse("market://details?id=" + home.getPackageName()), rate.getData());

        // The exit option finishes the activity.
        dialog.findViewById(R.id.exit_dialog_exitTextView).performClick();
        assertTrue(home.isFinishing());
    }

    /**
     * Makes Play's billing service resolvable, so that Dashboard's setup binds to it and asks for
     * the purchases.
     */
    private static void playStoreInstalled() {
        ResolveInfo info = new ResolveInfo();
        info.serviceInfo = new ServiceInfo();
        info.serviceInfo.packageName = "com.android.vending";
        info.serviceInfo.name = "com.android.vending.billing.InAppBillingService";
        // The intent matches the one the app binds with, so a ResolveInfo registered for it makes
        // the service resolvable.
        Intent bind = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
        App app = (App) RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(bind, info);
    }

    private static boolean storedPurchase(Activity activity) {
        // Defaults to true when the key is absent, so a false result means the app has written
        // false.
        return activity.getSharedPreferences("is_in_app_purchased", 0).getBoolean("is_in_app_purchased", true);
    }

    @Test
    public void unpaidUserGetsTheBannerAndTheExitDialogAd() {
        playStoreInstalled();
        Dashboard home = open();
        // Waits for the billing query to finish and store false before the ad views are checked.
        EditorHost.waitFor(() -> !storedPurchase(home));
        assertFalse(App.isPurchased);
        assertEquals(1, ((FrameLayout) home.findViewById(R.id.adView)).getChildCount());
        assertEquals(1, ((FrameLayout) ExitDialog.dialog.findViewById(R.id.exit_dialog_adView)).getChildCount());
    }

    @Test
    public void paidUserGetsNoAds() {
        playStoreInstalled();
        BillingConnection.ownedProducts.add(App.productId);
        // The first activity queries billing and stores the purchase; a second one is opened to
        // check what a stored purchase shows.
        Dashboard first = open();
        EditorHost.waitFor(() -> App.isPurchased);
        assertTrue(storedPurchase(first));

        Dashboard home = open();
        assertEquals(0, ((FrameLayout) home.findViewById(R.id.adView)).getChildCount());
        // No exit dialog: back leaves.
        home.onBackPressed();
        // A paid user gets no exit dialog at all, so the static field stays null.
        assertNull(ExitDialog.dialog);
        assertTrue(home.isFinishing());
    }

    @Test
    public void withoutThePlayStoreNothingIsAsked() {
        Dashboard home = open();
        // With no billing service resolvable, the client stays in state 0 and no purchase flag is
        // stored.
        assertEquals(0, home.billingClient.connectionState);
        assertFalse(home.getSharedPreferences("is_in_app_purchased", 0).contains("is_in_app_purchased"));
    }

    @Test
    public void galleryPickOpensTheEditorOnThePicture() {
        Dashboard home = open();
        home.findViewById(R.id.btn2_gallery_dashboard).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(home).getNextStartedActivityForResult();
        // The pick is started for a result with request code 53.
        assertEquals(53, pick.requestCode);
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // Takes the pick off the plain started-activity queue, so the checks below see only what
        // the results start.
        shadowOf(home).getNextStartedActivity();

        shadowOf(home).receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
        // A cancelled pick starts nothing.
        assertNull(shadowOf(home).getNextStartedActivity());

        Uri picture = Uri.parse("content://media/external/images/media/7");
        shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picture));
        Intent editor = shadowOf(home).getNextStartedActivity();
        assertEquals(EditPhotoActivity.class.getName(), editor.getComponent().getClassName());
        // The picked URI reaches the editor as a string extra named "uri".
        assertEquals(picture.toString(), editor.getStringExtra("uri"));
    }
}

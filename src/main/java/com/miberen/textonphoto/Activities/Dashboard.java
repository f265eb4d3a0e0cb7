/*
 * Runs the home screen: three image buttons start SelectBgActivity, the gallery through
 * openGallery, or MyPhotosActivity, and a gallery result with request code 53 is passed on as a
 * URI string to EditPhotoActivity. onCreate builds a billing connection and checks its connection
 * state. It either binds to the Play Store billing service or hands a failure status straight to
 * the AppDelegate listener. When App.isPurchased is false it also loads a banner and builds the
 * static ExitDialog.dialog that onBackPressed shows. The drawer is wired through
 * DrawerToggleListener, whose indicator and description are synced once at startup, and any
 * navigation item just closes the drawer.
 */
package com.miberen.textonphoto.Activities;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import adconfig.RequestConfig;

import ads.AdSizes;
import ads.RequestBuilder;

import billing.BillingConnection;
import billing.BillingLogs;
import billing.BillingOptions;
import billing.BillingResponses;
import billing.BillingServiceConnection;
import billing.BillingStatus;

import callbacks.PurchaseListener;

import com.miberen.textonphoto.Ads.App;
import com.miberen.textonphoto.MainActivity;
import com.google.android.gms.internal.play_billing.s_2;
import com.google.android.material.navigation.NavigationView;
import com.texonphoto.text.art.photomaker.R;

import app.compat.AppDelegate;
import app.compat.PreferenceStore;

import dialogs.ExitDialog;

import app.editor.handlers.DrawerToggleListener;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;

import handlers.DismissClickListener;
import handlers.ExitDialogClickListener;
import handlers.GalleryFlags;

import java.util.ArrayList;
import java.util.List;

import com.google.android.material.navigation.NavigationView.OnNavigationItemSelectedListener;

public class Dashboard extends MainActivity implements OnNavigationItemSelectedListener, View.OnClickListener {

    public static final int DEFAULT_ID = 0;

    public DrawerLayout drawerLayout;

    /**
     * Raw list, replaced by a new empty one each time onCreate runs.
     */
    public List purchasedItems;

    /**
     * Kept as a field so the connection built in onCreate stays reachable after that method
     * returns.
     */
    public BillingConnection billingClient;

    /**
     * Preferences opened under the name is_in_app_purchased in onCreate.
     */
    public PreferenceStore purchaseStore;


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);


        // Only a successful result with request code 53 continues; a cancelled pick or any other
        // request code leaves the dashboard as it was.
        if (resultCode == RESULT_OK && requestCode == 53) {
            //data.getData return the content URI for the selected Image
            Uri uri = data.getData();
            Intent intent = new Intent(this, EditPhotoActivity.class);
            // The URI travels as a string under the extra key uri, so the receiving activity has
            // to parse it back into a Uri.
            intent.putExtra("uri", uri.toString());
            startActivity(intent);
        }

    }

    @Override
    public final void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // When the start drawer is open, back returns right after closing it and the exit
        // dialog is not shown.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawers();
            return;
        }
        // The exit dialog is built in onCreate only when App.isPurchased is false. While it is
        // null, back leaves as usual.
        Dialog dialog = ExitDialog.dialog;
        if (dialog != null) {
            dialog.show();
        } else {
            super.onBackPressed();
        }


    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Every item, whatever its id, only closes the drawers; returning true marks the tapped
        // item as selected.
        drawerLayout.closeDrawers();
        return true;
    }

    @Override
    public void onClick(View v) {

        // Dispatches on the clicked view id; a view whose id matches none of the three buttons
        // does nothing, and each branch logs only the id.
        int itemId = v.getId();
        if (itemId == R.id.btn1_create_dashboard) {
            startActivity(new Intent(this, SelectBgActivity.class));
            Log.e("DashboardOnclick1", "clicked- " + v.getId());


        } else if (itemId == R.id.btn2_gallery_dashboard) {

            // Cleared before openGallery is called, so the flag reads false for whatever that call
            // starts.
            GalleryFlags.active = false;
            openGallery(this);
            Log.e("DashboardOnclick2", "clicked- " + v.getId());

        } else if (itemId == R.id.btn3_my_dashboard) {

            startActivity(new Intent(this, MyPhotosActivity.class));
            Log.e("DashboardOnclick3", "clicked- " + v.getId());

        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);

        String packageName = App.packageName;
        // A fresh store and an empty list are made on every onCreate, so nothing carries over from
        // an earlier instance of this screen.
        purchaseStore = new PreferenceStore(this, "is_in_app_purchased");
        purchasedItems = new ArrayList();


        // billing client
        PurchaseListener purchaseListener = new PurchaseListener(this, 2);
        // Pending purchases are turned on and prepaid ones off before the options are handed to
        // the connection.
        BillingOptions options = new BillingOptions();
        options.enablePending = true;
        options.enablePrepaid = false;
        BillingConnection client = new BillingConnection(options, this, purchaseListener);

        this.billingClient = client;


        // connect to the billing service
        AppDelegate listener = new AppDelegate(this, 19);

        // States seen here: 1 means a connect is under way and 3 means the client was closed.
        // Every failure sets 0, which falls into the setup branch, so a later attempt can start
        // again.
        if (client.isReady()) {
            s_2.d("BillingClient", "Service connection is valid. No need to re-initialize.");
            client.logEvent(BillingLogs.success(6));
            listener.queryPurchasesAsync(BillingResponses.CONNECTED);
        } else {
            if (client.connectionState == 1) {
                s_2.e("BillingClient", "Client is already in the process of connecting to billing service.");
                client.logError(BillingLogs.failure(37, 6, BillingResponses.ALREADY_CONNECTING));
                BillingStatus status = BillingResponses.ALREADY_CONNECTING;
                listener.queryPurchasesAsync(status);
            } else if (client.connectionState == 3) {
                s_2.e("BillingClient", "Client was already closed and can't be reused. Please create another instance.");
                client.logError(BillingLogs.failure(38, 6, BillingResponses.CLIENT_CLOSED));
                BillingStatus status = BillingResponses.CLIENT_CLOSED;
                listener.queryPurchasesAsync(status);
            } else {
                // Set to 1 before binding, so a second pass through this code while the bind is
                // pending takes the already-connecting branch.
                client.connectionState = 1;
                s_2.d("BillingClient", "Starting in-app billing setup.");
                BillingServiceConnection connection = new BillingServiceConnection(client, listener);
                client.serviceConnection = connection;
                // This implicit intent is only used to look the service up; the bind itself uses
                // an explicit copy built below.
                Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                intent.setPackage("com.android.vending");
                List<ResolveInfo> queryIntentServices = client.context.getPackageManager().queryIntentServices(intent, 0);
                if (queryIntentServices != null && !queryIntentServices.isEmpty()) {
                    // Only the first resolved service is examined, and a null serviceInfo is
                    // reported as billing unavailable with code 1.
                    ServiceInfo serviceInfo = queryIntentServices.get(0).serviceInfo;
                    if (serviceInfo == null) {
                        client.connectionState = 0;
                        s_2.d("BillingClient", "Billing service unavailable on device.");
                        client.logError(BillingLogs.failure(1, 6, BillingResponses.BILLING_UNAVAILABLE));
                        BillingStatus status = BillingResponses.BILLING_UNAVAILABLE;
                        listener.queryPurchasesAsync(status);
                    } else {
                        String servicePackage = serviceInfo.packageName;
                        String serviceName = serviceInfo.name;
                        // The service must belong to the Play Store package and have a class name;
                        // otherwise it is reported as unavailable with code 40.
                        if (!"com.android.vending".equals(servicePackage) || serviceName == null) {
                            s_2.e("BillingClient", "The device doesn't have valid Play Store.");
                            client.connectionState = 0;
                            s_2.d("BillingClient", "Billing service unavailable on device.");
                            client.logError(BillingLogs.failure(40, 6, BillingResponses.BILLING_UNAVAILABLE));
                            BillingStatus status = BillingResponses.BILLING_UNAVAILABLE;
                            listener.queryPurchasesAsync(status);
                        } else {
                            ComponentName componentName = new ComponentName(servicePackage, serviceName);
                            // The copy keeps the action and package of the lookup intent and pins
                            // the found component, since bindService needs an explicit intent.
                            Intent intent2 = new Intent(intent);
                            intent2.setComponent(componentName);
                            intent2.putExtra("playBillingLibraryVersion", client.libraryVersion);
                            // Flag 1 is Context.BIND_AUTO_CREATE, which starts the service if it
                            // is not running; a false return means the system refused the bind,
                            // reported with code 39.
                            if (client.context.bindService(intent2, connection, 1)) {
                                s_2.d("BillingClient", "Service was bonded successfully.");
                            } else {
                                s_2.e("BillingClient", "Connection to Billing service is blocked.");
                                client.connectionState = 0;
                                s_2.d("BillingClient", "Billing service unavailable on device.");

                                client.logError(BillingLogs.failure(39, 6, BillingResponses.BILLING_UNAVAILABLE));
                                BillingStatus status = BillingResponses.BILLING_UNAVAILABLE;
                                listener.queryPurchasesAsync(status);
                            }
                        }
                    }
                } else {
                    // No resolved service at all is reported with code 41, the fourth distinct
                    // code for BILLING_UNAVAILABLE beside 1, 40 and 39.
                    client.connectionState = 0;
                    s_2.d("BillingClient", "Billing service unavailable on device.");
                    client.logError(BillingLogs.failure(41, 6, BillingResponses.BILLING_UNAVAILABLE));
                    BillingStatus status = BillingResponses.BILLING_UNAVAILABLE;
                    listener.queryPurchasesAsync(status);
                }
            }
        }


        // Banner and exit-dialog ads are set up only for users without a purchase. A dialog of an
        // earlier home screen is not kept.
        ExitDialog.dialog = null;
        if (!App.isPurchased) {
            // The banner goes into the adView frame of the dashboard layout.
            App.loadBanner((FrameLayout) findViewById(R.id.adView), this);

            ExitDialog.dialog = new Dialog(this);
            // Feature 1 is Window.FEATURE_NO_TITLE, which must be requested before setContentView
            // is called on the dialog.
            ExitDialog.dialog.requestWindowFeature(1);

            View exitdialoglayout = View.inflate(this, R.layout.my_exit_dialog, null);

            TextView no_btn = exitdialoglayout.findViewById(R.id.exit_dialog_noTextView);
            TextView yes_exit_btn = exitdialoglayout.findViewById(R.id.exit_dialog_exitTextView);
            TextView rate_us_btn = exitdialoglayout.findViewById(R.id.exit_dialog_rateTextView);

            FrameLayout exit_dia_adView = exitdialoglayout.findViewById(R.id.exit_dialog_adView);

            if (!App.isPurchased) {
                RequestBuilder requestBuilder = new RequestBuilder();
                ((RequestConfig) requestBuilder.config).httpTimeoutMillis = 6000;
                App.loadAd(exit_dia_adView, requestBuilder, AdSizes.dialogSize);
            }

            // The exit and rate buttons share ExitDialogClickListener and differ only by its
            // second argument, 0 for exit and 1 for rate, while the no button gets
            // DismissClickListener.
            yes_exit_btn.setOnClickListener(new ExitDialogClickListener(this, 0));

            no_btn.setOnClickListener(new DismissClickListener());
            rate_us_btn.setOnClickListener(new ExitDialogClickListener(this, 1));

            ExitDialog.dialog.setContentView(exitdialoglayout);
            // getWindow can return null, so it is checked first; ColorDrawable(0) is fully
            // transparent, leaving only the inflated layout visible.
            if (ExitDialog.dialog.getWindow() != null)
                ExitDialog.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
        Toolbar toolbar = findViewById(R.id.toolbar);
        // The empty title is set before the toolbar becomes the action bar, so no title text shows
        // on it.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);

//        nav view and drawer

        ImageView createButton = findViewById(R.id.btn1_create_dashboard);
        ImageView galleryButton = findViewById(R.id.btn2_gallery_dashboard);
        ImageView myPhotosButton = findViewById(R.id.btn3_my_dashboard);

        createButton.setOnClickListener(this);
        galleryButton.setOnClickListener(this);
        myPhotosButton.setOnClickListener(this);

        drawerLayout = findViewById(R.id.drawer_layout);
        LinearLayout linearLayout = findViewById(R.id.holder);
        // The toggle is given the drawer, toolbar and holder layout; once registered as a drawer
        // listener it is told of every open, close and slide.
        DrawerToggleListener drawerToggle = new DrawerToggleListener(this, drawerLayout, toolbar, linearLayout);
        drawerLayout.addDrawerListener(drawerToggle);

        // A transparent scrim and zero elevation mean an open drawer neither dims nor shadows the
        // content behind it.
        drawerLayout.setScrimColor(Color.TRANSPARENT);
        drawerLayout.setScrimColor(getResources().getColor(android.R.color.transparent));
        drawerLayout.setDrawerElevation(0f);

        // Read back from the toggle; from here on this local hides the field of the same name.
        DrawerLayout drawerLayout = drawerToggle.drawerLayout;
        // Syncs the toggle indicator with the drawer at startup: 1.0 when the start drawer is
        // open, 0.0 otherwise.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerToggle.setIndicatorProgress(1.0f);

        } else {
            drawerToggle.setIndicatorProgress(0.0f);

        }
        // When announceEnabled is false, the icon and description are left untouched, but the
        // progress set above still applies.
        if (drawerToggle.announceEnabled) {
            DrawerArrowDrawable arrow = drawerToggle.arrowDrawable;
            // Chooses closeResId when the start drawer is open and openResId otherwise.
            int descriptionRes = drawerLayout.isDrawerOpen(GravityCompat.START) ? drawerToggle.closeResId : drawerToggle.openResId;
            // Setting navigationIconWarned after the first warning means it is logged at most once per toggle.
            if (!drawerToggle.navigationIconWarned && !drawerToggle.delegate.isNavigationVisible()) {
                Log.w("ActionBarDrawerToggle", "DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
                drawerToggle.navigationIconWarned = true;
            }
            // The delegate gets the arrow and the description chosen from the drawer's current
            // state, so the wording matches whether the drawer starts open or closed.
            drawerToggle.delegate.setUpIndicator(arrow, descriptionRes);
        }


        NavigationView navigationView = findViewById(R.id.nav_view);
        // Item taps come back to this activity's onNavigationItemSelected.
        navigationView.setNavigationItemSelectedListener(this);
    }

}

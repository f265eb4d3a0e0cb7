package callbacks;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import billing.BillingStatus;

import com.miberen.textonphoto.Activities.Dashboard;
import com.miberen.textonphoto.Ads.App;

import app.compat.AppDelegate;

import java.util.List;

/**
 * Billing answers for the home screen. Kind 2 is Dashboard's purchases-updated listener (owner is
 * the Dashboard); kind 3 answers the purchase query (owner is the AppDelegate whose target is the
 * Dashboard). Only an OK answer (response 0) counts: App.isPurchased becomes whether App.productId
 * is among the answered purchases, and the Dashboard's purchaseStore keeps it under
 * "is_in_app_purchased".
 */
public final class PurchaseListener {
    public final int kind;
    public final Object owner;

    public PurchaseListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    public final void onResult(BillingStatus status, List purchases) {
        if (status.responseCode != 0) {
            return;
        }
        final Dashboard dashboard;
        switch (this.kind) {
            case 2:
                dashboard = (Dashboard) this.owner;
                break;
            default:
                dashboard = (Dashboard) ((AppDelegate) this.owner).target;
                break;
        }
        final boolean purchased = purchases != null && purchases.contains(App.productId);
        // The answer may come on the billing thread; the state is changed on the main thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                App.isPurchased = purchased;
                ((SharedPreferences.Editor) dashboard.purchaseStore.editor).putBoolean("is_in_app_purchased", purchased);
                ((SharedPreferences.Editor) dashboard.purchaseStore.editor).commit();
            }
        });
    }
}

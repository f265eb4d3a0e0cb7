/*
 * Queries in-app purchases for the single product App.productId, once a billing setup result
 * reports success. The target must be a Dashboard, whose billingClient runs the query. Results go
 * to a PurchaseListener built with this delegate and 3. A query that cannot start is logged with
 * BillingLogs.failure and reported to the listener with a null purchase list.
 */
package app.compat;

import android.text.TextUtils;

import com.miberen.textonphoto.Activities.Dashboard;
import com.miberen.textonphoto.Ads.App;
import com.google.android.gms.internal.play_billing.s_2;

import billing.BillingConnection;
import billing.BillingLogs;
import billing.BillingResponses;
import billing.BillingStatus;
import callbacks.PurchaseListener;

import app.state.PurchaseQuery;
import app.widget.TimeoutRunnable;

import java.util.ArrayList;

public final class AppDelegate {
    // Selects which of the merged behaviours this instance performs.
    public final int kind;
    public Object target;

    public AppDelegate(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Does nothing unless responseCode is 0; other codes are dropped without logging or callback.
     */
    public final void queryPurchasesAsync(BillingStatus result) {
        if (result.responseCode == 0) {
            ArrayList arrayList = new ArrayList();
            arrayList.add(App.productId);
            // The one-element list is copied into a new list, which is handed to PurchaseQuery.
            ArrayList productIds = new ArrayList(arrayList);
            // Throws ClassCastException if target is not a Dashboard.
            BillingConnection client = ((Dashboard) this.target).billingClient;
            PurchaseListener listener = new PurchaseListener(this, 3);
            // A client that is not ready fails at once with SERVICE_DISCONNECTED.
            if (!client.isReady()) {
                BillingStatus disconnected = BillingResponses.SERVICE_DISCONNECTED;
                client.logEvent(BillingLogs.failure(2, 8, disconnected));
                listener.onResult(disconnected, null);
            } else if (TextUtils.isEmpty("inapp")) {
                s_2.e("BillingClient", "Please fix the input params. SKU type can't be empty.");
                BillingStatus emptyType = BillingResponses.EMPTY_TYPE;
                client.logEvent(BillingLogs.failure(49, 8, emptyType));
                listener.onResult(emptyType, null);
            } else if (client.submit(new PurchaseQuery(client, "inapp", productIds, listener), 30000L, new TimeoutRunnable(client, listener, 13), client.getHandler()) == null) {
                // A null from submit means the query was not scheduled, so the client's connection
                // outcome is logged and passed on. Once scheduled, the query has 30000 ms (30
                // seconds) before TimeoutRunnable runs on the client's handler.
                BillingStatus outcome = client.getConnectionOutcome();
                client.logEvent(BillingLogs.failure(25, 8, outcome));
                listener.onResult(outcome, null);
            }
        }
    }
}

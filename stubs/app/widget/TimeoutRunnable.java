// Stand-in for the Play Billing library's timeout answer of an async call.
package app.widget;

import billing.BillingConnection;
import billing.BillingResponses;

import callbacks.PurchaseListener;

/**
 * Run by BillingConnection.submit when the query takes too long: answers the listener with
 * SERVICE_TIMEOUT and no purchases.
 */
public final class TimeoutRunnable implements Runnable {
    public final BillingConnection client;
    public final PurchaseListener listener;
    public final int kind;

    public TimeoutRunnable(BillingConnection client, PurchaseListener listener, int kind) {
        this.client = client;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void run() {
        listener.onResult(BillingResponses.SERVICE_TIMEOUT, null);
    }
}

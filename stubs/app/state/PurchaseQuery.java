// Stand-in for the Play Billing library's purchase query task (queryPurchasesAsync's Callable).
package app.state;

import billing.BillingConnection;
import billing.BillingResponses;

import callbacks.PurchaseListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Asks the stand-in's store (BillingConnection.ownedProducts) which of productIds are owned and
 * answers the listener with OK and those ids. Runs on the client's executor.
 */
public final class PurchaseQuery implements Callable<Void> {
    public final BillingConnection client;
    public final String productType;
    public final List<String> productIds;
    public final PurchaseListener listener;

    public PurchaseQuery(BillingConnection client, String productType, List<String> productIds, PurchaseListener listener) {
        this.client = client;
        this.productType = productType;
        this.productIds = productIds;
        this.listener = listener;
    }

    @Override
    public Void call() {
        List<String> owned = new ArrayList<>();
        for (String productId : productIds) {
            if (BillingConnection.ownedProducts.contains(productId)) {
                owned.add(productId);
            }
        }
        listener.onResult(BillingResponses.OK, owned);
        return null;
    }
}

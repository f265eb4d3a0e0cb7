// Stand-in for the Play Billing library's connection to the Play Store billing service.
package billing;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.google.android.gms.internal.play_billing.s_2;

import app.compat.AppDelegate;

/**
 * Marks the client connected when the service binds and then asks for the purchases through the
 * AppDelegate (kind 19); a lost service marks it disconnected. The binder itself is not used.
 */
public final class BillingServiceConnection implements ServiceConnection {
    public final BillingConnection client;
    public final AppDelegate appDelegate;

    public BillingServiceConnection(BillingConnection client, AppDelegate appDelegate) {
        this.client = client;
        this.appDelegate = appDelegate;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        s_2.d("BillingClient", "Billing service connected.");
        client.connectionState = 2;
        appDelegate.queryPurchasesAsync(BillingResponses.CONNECTED);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        s_2.e("BillingClient", "Billing service disconnected.");
        client.connectionState = 0;
    }
}

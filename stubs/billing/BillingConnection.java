// Stand-in for the Play Billing library's client (BillingClient). It reaches no store: the
// purchase query answers from ownedProducts, which is empty, so every answer is "unpaid".
package billing;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.play_billing.s_2;

import callbacks.PurchaseListener;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;

/**
 * connectionState: 0 disconnected, 1 connecting, 2 connected, 3 closed. Dashboard does the setup
 * and the bind; BillingServiceConnection sets the state when the service answers.
 */
public final class BillingConnection {
    /**
     * The products the stand-in's store counts as owned. Empty, so the app is unpaid; only test
     * code fills it.
     */
    public static final Set<String> ownedProducts = new HashSet<>();

    public final BillingOptions options;
    public final Context context;
    // Dashboard's purchases-updated listener (kind 2). No purchase flow exists, so it is not called.
    public final PurchaseListener purchaseListener;
    public final String libraryVersion = "stand-in";
    public int connectionState = 0;
    public BillingServiceConnection serviceConnection;
    public final Handler handler = new Handler(Looper.getMainLooper());
    // Queries run off the main thread, as in the library.
    public final ExecutorService executor = Executors.newCachedThreadPool();

    public BillingConnection(BillingOptions options, Context context, PurchaseListener purchaseListener) {
        this.options = options;
        this.context = context;
        this.purchaseListener = purchaseListener;
    }

    public boolean isReady() {
        return connectionState == 2;
    }

    public void logEvent(BillingLogs entry) {
        s_2.d("BillingLogger", entry.text);
    }

    public void logError(BillingLogs entry) {
        s_2.e("BillingLogger", entry.text);
    }

    /**
     * Runs task on the client's executor. If it is still running after timeoutMs, it is cancelled
     * and onTimeout runs on handler. Returns null when the task cannot be run.
     */
    public Future submit(Callable task, long timeoutMs, final Runnable onTimeout, Handler handler) {
        final Future future;
        try {
            future = executor.submit(task);
        } catch (RejectedExecutionException e) {
            s_2.e("BillingClient", "Async task couldn't be run.");
            return null;
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!future.isDone() && !future.isCancelled()) {
                    future.cancel(true);
                    s_2.e("BillingClient", "Async task is taking too long, cancel it!");
                    onTimeout.run();
                }
            }
        }, timeoutMs);
        return future;
    }

    public Handler getHandler() {
        return handler;
    }

    /**
     * The answer for a call that could not run: disconnected when the client is not connected,
     * a plain error otherwise.
     */
    public BillingStatus getConnectionOutcome() {
        return connectionState == 0 || connectionState == 3 ? BillingResponses.SERVICE_DISCONNECTED : BillingResponses.ERROR;
    }
}

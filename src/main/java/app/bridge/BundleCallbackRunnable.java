/*
 * Wraps the delivery of a name and Bundle to a CallbackBridge's callback in a Runnable, so whoever
 * holds it can run the delivery later. All fields are fixed at construction and read only when run
 * executes.
 */
package app.bridge;

import android.os.Bundle;

public final class BundleCallbackRunnable implements Runnable {
    public final int kind;
    public final CallbackBridge target;
    public final String name;
    public final Bundle bundle;

    public BundleCallbackRunnable(CallbackBridge target, String name, Bundle bundle, int kind) {
        this.kind = kind;
        this.target = target;
        this.name = name;
        this.bundle = bundle;
    }

    // kind 0 forwards an extra callback, any other kind a posted message.
    @Override
    public final void run() {
        // The callback is read from target when run executes, not at construction, so it reaches
        // whatever callback the bridge holds at that moment.
        CallbackBridge ref = target;
        String name = this.name;
        Bundle bundle = this.bundle;
        switch (kind) {
            case 0:
                ref.callback.extraCallback(name, bundle);
                break;
            default:
                ref.callback.onPostMessage(name, bundle);
                break;
        }
    }
}

// Stand-in for the Play Billing library's internal logger.
package com.google.android.gms.internal.play_billing;

import android.util.Log;

/**
 * Debug and error log lines of the billing stand-in.
 */
public final class s_2 {
    private s_2() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}

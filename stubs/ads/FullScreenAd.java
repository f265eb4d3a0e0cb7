// Stand-in for the ad SDK's full-screen ad content (interstitial and app-open ads): shows a plain
// full-screen placeholder dialog with a close control and reports shown / dismissed to its callback.
package ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The close control has the id android.R.id.closeButton; closing the dialog reports dismissed.
 */
public final class FullScreenAd {

    /**
     * The show callback (the SDK's FullScreenContentCallback). Both methods do nothing unless
     * overridden.
     */
    public abstract static class Callback {
        public void onAdShowed() {
        }

        public void onAdDismissed() {
        }
    }

    // The callback told about this ad; null for none.
    public Callback callback;

    public void show(Activity activity) {
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout layout = new FrameLayout(activity);
        layout.setBackgroundColor(Color.rgb(69, 90, 100));

        TextView label = new TextView(activity);
        label.setText("Ad");
        label.setTextColor(Color.WHITE);
        label.setTextSize(32);
        layout.addView(label, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        TextView close = new TextView(activity);
        close.setId(android.R.id.closeButton);
        close.setText("Close");
        close.setTextColor(Color.WHITE);
        close.setPadding(32, 32, 32, 32);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        layout.addView(close, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));

        dialog.setContentView(layout);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (callback != null) {
                    callback.onAdDismissed();
                }
            }
        });
        dialog.show();
        if (callback != null) {
            callback.onAdShowed();
        }
    }
}

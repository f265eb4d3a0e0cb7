/*
 * Builds an exit-confirmation dialog once per activity and keeps it in a static field, so
 * showExitDialog can later show it again without rebuilding it. The dialog has three text actions:
 * exit the app, dismiss the dialog, or open the app's store page. When App.isInAppPurchased is
 * false, it also loads a banner ad, and its sponsor label appears only after an ad arrives.
 * showExitDialog does nothing until exitDialogInit has run.
 */
package com.miberen.textonphoto.Ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.miberen.textonphoto.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

public class Util {
    /**
     * Built by exitDialogInit and tied to the activity passed there. The no-button and
     * showExitDialog read it later.
     */
    public static Dialog alertDialog;
    public static Dialog purchaseDialog;

    public static void exitDialogInit(Activity activity) {
        alertDialog = new Dialog(activity);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        View dialogView = View.inflate(activity, R.layout.my_exit_dialog, null);
        TextView exitTextView = (TextView) dialogView.findViewById(R.id.exit_dialog_exitTextView);
        TextView rateTextView = (TextView) dialogView.findViewById(R.id.exit_dialog_rateTextView);
        TextView noTextView = (TextView) dialogView.findViewById(R.id.exit_dialog_noTextView);
        TextView sponTextView = (TextView) dialogView.findViewById(R.id.exit_dialog_sponTextView);
        AdView mAdView2 = (AdView) dialogView.findViewById(R.id.exit_dialog_adView);
        // Purchased users see neither the ad slot nor its label, and no ad request is made.
        if (App.isInAppPurchased) {
            sponTextView.setVisibility(View.GONE);
            mAdView2.setVisibility(View.GONE);
        } else {
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView2.loadAd(adRequest);

            mAdView2.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    // A failed load hides both the ad view and its label, so no empty space is
                    // left in the dialog.
                    mAdView2.setVisibility(View.GONE);
                    sponTextView.setVisibility(View.GONE);
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    // The sponsor label becomes visible only once an ad has actually loaded.
                    sponTextView.setVisibility(View.VISIBLE);
                }
            });
        }
        exitTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finishAffinity finishes this activity and those below it in the same task that
                // share its affinity, which closes the app's screens.
                activity.finishAffinity();
            }
        });
        noTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        rateTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The market scheme opens the store listing for this app's own package. If no
                    // app handles it, startActivity throws, and the catch below shows a toast
                    // instead.
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
                } catch (Exception e) {
                    Toast.makeText(activity, "Operation Not Supported", Toast.LENGTH_SHORT).show();
                }
            }
        });
        alertDialog.setContentView(dialogView);
        // A transparent window background lets the inflated layout's own shape show instead of the
        // default dialog frame.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
    }

    public static void showExitDialog(Activity activity) {
        // Before exitDialogInit has run, the field is null and the call is ignored.
        if (alertDialog != null) {
            alertDialog.show();
        }
    }
}

package handlers;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

/**
 * The exit dialog's buttons: kind 0 leaves the app, kind 1 opens this app's store page.
 */
public final class ExitDialogClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int kind;

    public ExitDialogClickListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            activity.finishAffinity();
            return;
        }
        // Without an app for the market: scheme, startActivity throws and a toast says so.
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (Exception e) {
            Toast.makeText(activity, "Operation Not Supported", Toast.LENGTH_SHORT).show();
        }
    }
}

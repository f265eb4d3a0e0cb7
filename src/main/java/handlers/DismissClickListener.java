package handlers;

import android.view.View;

import dialogs.ExitDialog;

/**
 * The exit dialog's "No": closes the dialog.
 */
public final class DismissClickListener implements View.OnClickListener {

    @Override
    public void onClick(View view) {
        ExitDialog.dialog.dismiss();
    }
}

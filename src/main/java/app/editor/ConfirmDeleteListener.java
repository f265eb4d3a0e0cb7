/*
 * Handles the two buttons of the delete confirmation dialog that SharePreviewFragment builds,
 * reading that fragment's confirmDialog and imageUri fields directly.
 */
package app.editor;

import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import java.io.File;

import app.adapter.ToastCanceler;

public final class ConfirmDeleteListener implements View.OnClickListener {
    public final int type;
    public final SharePreviewFragment fragment;

    public ConfirmDeleteListener(SharePreviewFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Type 0 keeps the image and any other type deletes it; both branches dismiss the dialog
        // first.
        switch (this.type) {
            case 0:
                this.fragment.confirmDialog.dismiss();
                this.fragment.removeSelf();
                return;
            default:
                this.fragment.confirmDialog.dismiss();
                File file = new File(this.fragment.imageUri.toString());
                // File normalizes its path, so a string with doubled or trailing slashes fails
                // this equality check; when either test fails nothing is deleted and the fragment
                // stays.
                if (file.exists() && file.getPath().equals(this.fragment.imageUri.toString())) {
                    if (file.delete()) {
                        this.fragment.removeSelf();
                        return;
                    }
                    Toast defaultToast = Toast.makeText(this.fragment.requireContext(), "Failed! Try again later",
                            Toast.LENGTH_SHORT);
                    // The toast is shown only when the delete call fails.
                    new Handler().postDelayed(new ToastCanceler(defaultToast, 2), 1500);
                    if (defaultToast != null)
                        defaultToast.show();
                }
        }
    }
}

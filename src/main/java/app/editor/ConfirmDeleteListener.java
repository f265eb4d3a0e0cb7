package app.editor;

import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import java.io.File;

import app.adapter.ToastCanceler;

/**
 * type 0 only closes the dialog and the fragment. Any other value tries to delete the image file
 * first.
 */
public final class ConfirmDeleteListener implements View.OnClickListener {
    public final int type;
    public final SharePreviewFragment fragment;

    public ConfirmDeleteListener(SharePreviewFragment sharePreviewFragment, int i) {
        this.type = i;
        this.fragment = sharePreviewFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                this.fragment.confirmDialog.dismiss();
                this.fragment.removeSelf();
                return;
            default:
                this.fragment.confirmDialog.dismiss();
                // The URI string is used as a file path, so deletion happens only for a plain path
                // that File leaves unchanged. Otherwise the dialog closes and the fragment stays.
                File f = new File(this.fragment.imageUri.toString());
                if (f.exists() && f.getPath().equals(this.fragment.imageUri.toString())) {
                    if (f.delete()) {
                        this.fragment.removeSelf();
                        return;
                    }
                    // Reached only when the file exists but delete() fails.
                    Toast defaultToast = Toast.makeText(this.fragment.requireContext(), "Failed! Try again later",
                            Toast.LENGTH_SHORT);
                    final Handler handler = new Handler();
                    handler.postDelayed(new ToastCanceler(defaultToast, 2), 1500);
                    if (defaultToast != null)
                        defaultToast.show();
                }
        }
    }
}

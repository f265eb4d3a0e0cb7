package dialogs;

import android.app.Dialog;

/**
 * The home screen's exit dialog, built by Dashboard.onCreate for users without a purchase.
 */
public final class ExitDialog {
    public static Dialog dialog;
}

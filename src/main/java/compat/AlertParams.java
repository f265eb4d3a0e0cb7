package compat;

import android.content.DialogInterface;

/**
 * Message and buttons of an alert dialog. The caller fills the fields, and
 * app.dialog.MaterialAlertDialog.create() puts them into the builder.
 */
public final class AlertParams {
    public CharSequence message;
    public CharSequence positiveText;
    public DialogInterface.OnClickListener positiveListener;
    public CharSequence negativeText;
    public DialogInterface.OnClickListener negativeListener;
}

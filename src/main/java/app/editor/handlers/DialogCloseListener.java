/*
 * Closes the dialog on a button press: action 1 cancels it, which also fires its cancel listener,
 * and any other value dismisses it.
 */
package app.editor.handlers;

import android.content.DialogInterface;

public final class DialogCloseListener implements DialogInterface.OnClickListener {

    public final int action;

    public DialogCloseListener(int action) {
        this.action = action;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        switch (this.action) {
            case 0:
                dialogInterface.dismiss();
                break;
            case 1:
                dialogInterface.cancel();
                break;
            default:
                dialogInterface.dismiss();
                break;
        }
    }

}

/*
 * Click listener that dismisses its dialog; action only picks a switch branch, and no branch does
 * anything else.
 */
package app.editor.handlers;

import android.app.Dialog;
import android.view.View;

public final class ClickDismissListener implements View.OnClickListener {

    public final Dialog dialog;
    public final int action;

    /**
     * The dialog is dismissed without a null check, so a dialog must be given.
     */
    public ClickDismissListener(Dialog dialog, int action) {
        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        // Every action value, including unknown ones, dismisses the dialog.
        switch (this.action) {
            case 0:
                dialog.dismiss();
                break;
            case 1:
                dialog.dismiss();
            break;
            case 2:
                dialog.dismiss();
            break;
            case 3:
                dialog.dismiss();
            break;
            default:
                dialog.dismiss();
                break;
        }
    }


}

/*
 * Runnable that is posted with a delay to cancel a Toast before it would end on its own. The
 * outcome does not depend on kind: every branch cancels a non-null toast and returns.
 */
package app.adapter;

import android.widget.Toast;

import app.editor.BaseFragment;

import com.miberen.textonphoto.MainActivity;

public final class ToastCanceler implements Runnable {
    public final Toast toast;
    /**
     * Picks the branch taken in run; ShareAdapter passes 0 and DeleteListener passes 1.
     */
    public final int kind;
    public ToastCanceler(Toast toast,int kind) {
        this.kind = kind;
        this.toast = toast;
    }

    @Override
    public void run() {
        // A null toast makes every branch return without doing anything.
        switch (this.kind) {
            case 0:
                if (this.toast != null) {
                    this.toast.cancel();
                }
                return;
            case 2:
                int i =  BaseFragment.DEFAULT_FLAG;
                if (this.toast != null) {
                    this.toast.cancel();
                    return;
                }
                return;
            case 3:
                int i2 = MainActivity.DEFAULT_FLAG;
                Toast toast2 = this.toast;
                if (toast2 != null) {
                    toast2.cancel();
                    return;
                }
                return;
            case 1:
                Toast toast3 = this.toast;
                if (toast3 != null) {
                    toast3.cancel();
                    return;
                }
                return;
            default:
                int i22 = MainActivity.DEFAULT_FLAG;
                Toast toast22 = this.toast;
                if (toast22 != null) {
                    toast22.cancel();
                    return;
                }
                return;
        }
    }
}

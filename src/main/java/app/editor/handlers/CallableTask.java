/*
 * When b() runs, it passes the second argument, the stored progress plus one, and false to a() on
 * the object held in the first argument's d field, then returns null; a stored count of 4 is
 * passed on as 5.
 */
package app.editor.handlers;

import s4.i_2;
import x4.c_2;
import x4.h_2;
import z4.b_2;

public final class CallableTask implements b_2 {

    public final Object firstArg;
    public final Object secondArg;
    public final int currentProgress;

    public CallableTask(Object firstArg, int previousProgress, Object secondArg) {
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.currentProgress = previousProgress;
    }

    @Override
    public Object b() {
        h_2 imageLoader = (h_2) this.firstArg;
        i_2 request = (i_2) this.secondArg;
        int currentProgress = this.currentProgress + 1;
        c_2 stateListener = (c_2) imageLoader.d;
        stateListener.a(request, currentProgress, false);
        return null;
    }
}

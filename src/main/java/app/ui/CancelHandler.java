/*
 * A one-argument completion callback with two behaviours chosen by kind. Kind 0 settles the future
 * held by an EraserSeekListener's CompleterRef from the Throwable it receives: a cancellation
 * cancels the future, another failure sets that exception, and null sets the value read from the
 * payload ValueProvider. Any other kind passes the payload to a ResultConsumer owner and ignores
 * the argument. invoke returns Unit on both paths.
 */
package app.ui;

import app.channels.ResultConsumer;

import java.util.concurrent.CancellationException;

import app.functions.Callback;

import app.lambdas.LambdaBase;

import app.futures.CompleterRef;
import app.futures.EraserSeekListener;

import app.coroutines.ValueProvider;

import db.Unit;

public final class CancelHandler extends LambdaBase implements Callback {
    public final int kind;
    public final Object owner;
    public final Object payload;

    public CancelHandler(Object owner, int kind, Object payload) {
        super(1);
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                handleFailure((Throwable) obj);
                return unit;
            default:
                handleFailure((Throwable) obj);
                return unit;
        }
    }

    public final void handleFailure(Throwable th) {
        switch (kind) {
            case 0:
                if (th != null) {
                    if (th instanceof CancellationException) {
                        EraserSeekListener eraser = (EraserSeekListener) owner;
                        // finished is set before the future is touched, so it is true even when
                        // completer is null or the future refuses the outcome.
                        eraser.finished = true;
                        CompleterRef completer = eraser.completer;
                        // The request, completer and callback references are dropped only if
                        // cancel succeeds; if the future was already done, they stay.
                        if (completer != null && completer.future.cancel(true)) {
                            eraser.request = null;
                            eraser.completer = null;
                            eraser.callback = null;
                        }
                    } else {
                        EraserSeekListener eraser = (EraserSeekListener) owner;
                        eraser.finished = true;
                        CompleterRef completer = eraser.completer;
                        // Same rule as cancellation: references are cleared only when setException
                        // is accepted.
                        if (completer != null && completer.future.setException(th)) {
                            eraser.request = null;
                            eraser.completer = null;
                            eraser.callback = null;
                        }
                    }
                } else {
                    EraserSeekListener eraser = (EraserSeekListener) owner;
                    // The value is fetched only on the success path, where th is null, and before
                    // finished is set.
                    Object result = ((ValueProvider) payload).get();
                    eraser.finished = true;
                    CompleterRef completer = eraser.completer;
                    if (completer != null && completer.future.set(result)) {
                        eraser.request = null;
                        eraser.completer = null;
                        eraser.callback = null;
                    }
                }
                break;
            default:
                ((ResultConsumer) owner).accept(payload);
                break;
        }
    }
}

package app.emoji;

import java.util.concurrent.ThreadPoolExecutor;

import service.StateHolder;

/**
 * Forwards both outcomes to the wrapped callback, then shuts the executor down even if forwarding
 * throws.
 */
public final class ShutdownOnCompleteCallback extends com.bumptech.glide.c_2 {
	public final ThreadPoolExecutor ins;
	public final com.bumptech.glide.c_2 insi;

	public ShutdownOnCompleteCallback(com.bumptech.glide.c_2 c, ThreadPoolExecutor e) {
		insi = c;
		ins = e;
	}

	@Override
	public final void D(Throwable th) {
		ThreadPoolExecutor th2 = ins;

		try {
			insi.D(th);
		} finally {
			th2.shutdown();
		}
	}

	@Override
	public final void E(StateHolder state) {
		ThreadPoolExecutor th = ins;

		try {
			insi.E(state);
		} finally {
			th.shutdown();
		}
	}
}

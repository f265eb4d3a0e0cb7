/*
 * Wraps a callback so that whichever of D or E is called is forwarded first. The executor is then
 * shut down in a finally block, so a throwing callback still stops it.
 */
package app.emoji;

import java.util.concurrent.ThreadPoolExecutor;

import service.StateHolder;

public final class ShutdownOnCompleteCallback extends com.bumptech.glide.c_2 {
	public final ThreadPoolExecutor executor;
	public final com.bumptech.glide.c_2 callback;

	public ShutdownOnCompleteCallback(com.bumptech.glide.c_2 callback, ThreadPoolExecutor executor) {
		this.callback = callback;
		this.executor = executor;
	}

	@Override
	public final void D(Throwable th) {
		try {
			callback.D(th);
		} finally {
			executor.shutdown();
		}
	}

	@Override
	public final void E(StateHolder state) {
		try {
			callback.E(state);
		} finally {
			executor.shutdown();
		}
	}
}

package app.emoji;

import android.content.Intent;

import com.applovin.sdk.AppLovinPostbackListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import service.IntentWorker;
import tasks.CompletionContinuation;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * Library-only cases of {@link TaskRunnable} (emoji2 font loading, AppLovin, gms tasks), moved
 * here unchanged so they stay out of the build. This folder is never compiled; taskType, target,
 * argument and callback are the fields of TaskRunnable.
 */
public final class TaskRunnableLibrary implements Runnable {
	// Cases 0, 1, 2, 6 and 7 of TaskRunnable.run(); the other cases stay there.
	@Override
	public final void run() {
		switch (taskType) {
			case 0:
				EmojiCompatInitializer emojiInitializer = (EmojiCompatInitializer) target;
				com.bumptech.glide.c_2 listener = (com.bumptech.glide.c_2) argument;
				ThreadPoolExecutor executor = (ThreadPoolExecutor) callback;

				try {
					EmojiConfig initializer = com.bumptech.glide.d_2.g(emojiInitializer.context);

					// A null config throws into the catch below, so the listener still hears of it
					// and the executor is still shut down.
					if (initializer == null)
						throw new RuntimeException(
							"EmojiCompat font provider not available on this device.");


					FontMetadataLoader emojiCompat = (FontMetadataLoader) initializer.metadataLoader;

					// The executor is assigned under the loader's own lock, so threads reading it
					// under that lock see this value.
					synchronized(emojiCompat.lock) {
						emojiCompat.executor = executor;
					}

					// From here the wrapping callback shuts the executor down on success or
					// failure.
					initializer.metadataLoader
						.initialize(new ShutdownOnCompleteCallback(listener, executor));
				} catch (Throwable t) {
					listener.D(t);
					// On any failure before the hand-off, the executor is shut down here so its
					// worker thread does not linger.
					executor.shutdown();
				}
				break;
			case 1:
				com.applovin.impl.adview.a_2.m((com.applovin.impl.adview.a_2)
				target, (String) argument, (String) callback);
				break;
			case 2:
				com.applovin.impl.sdk.network.b_2.e((com.applovin.impl.sdk.network.b_2)
				target, (com.applovin.impl.sdk.network.d_2) argument,
				(AppLovinPostbackListener) callback);
				break;
			case 6:
				Callable<Task> callable = (Callable<Task>) target;
				Executor continuationExecutor = (Executor) argument;
				TaskCompletionSource<Object> source = (TaskCompletionSource<Object>) callback;
				try {
					// Exceptions thrown by call() itself go to source; the continuation handles the
					// outcome of the returned task.
					callable.call().continueWith(continuationExecutor, new CompletionContinuation(1, source));
				} catch (Exception e) {
					source.setException(e);
				}
				break;
			case 7:
				IntentWorker helper = (IntentWorker) target;
				Intent intent = (Intent) argument;
				TaskCompletionSource<Object> completion =
					(TaskCompletionSource<Object>) callback;
				try {
					helper.handleIntent(intent);
				} finally {
					// The result is set even when handleIntent throws, so anything waiting on the
					// task is released; the exception still propagates.
					completion.setResult(null);
				}
				break;
		}
	}
}

package app.emoji;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.applovin.sdk.AppLovinPostbackListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.isseiaoki.simplecropview.CropImageView;

import callbacks.ErrorRunnable;
import canvas.CanvasController;
import canvas.CanvasEditor;
import compat.PostRunnable;
import crop.CropRequest;
import app.editor.CropImageFragment;
import app.editor.NavbarFragment;
import app.editor.TextColorFragment;
import app.editor.TextStylesFragment;
import model.FontItem;
import service.IntentWorker;
import tasks.CompletionContinuation;
import ui.RefreshRunnable;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Dispatches on taskType. The required types of target, argument and callback depend on that
 * value, and a mismatch fails with ClassCastException inside run().
 */
public final class TaskRunnable implements Runnable {
	public final int taskType;
	public final Object target, argument, callback;

	public TaskRunnable(Object target, Object argument, Object callback, int taskType) {
		this.taskType = taskType;
		this.target = target;
		this.argument = argument;
		this.callback = callback;
	}

	@Override
	public final void run() {
		int i = 0;
		switch (taskType) {
			case 0:
				EmojiCompatInitializer thiz = ((EmojiCompatInitializer) target);
				com.bumptech.glide.c_2 listener = (com.bumptech.glide.c_2) argument;
				ThreadPoolExecutor executor = (ThreadPoolExecutor) callback;

				try {
					EmojiConfig initializer = com.bumptech.glide.d_2.g(thiz.context);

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
						.initialize(new ShutdownOnCompleteCallback(
							(com.bumptech.glide.c_2) listener, executor));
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
			case 3:
				NavbarFragment f = (NavbarFragment) target;
				View v = (View) argument;
				Handler h = (Handler) callback;

				switch (f.category) {
					case "Stickers":
						f.spanCount = 4;
						f.optionList = NavbarFragment.loadStickerItems(v.getContext(),
						"Local");
						// continues into the "Lines" setup
					case "Lines":
						f.spanCount = 3;
						f.categoryList = NavbarFragment.loadStringArray(v.getContext(), "Stylish");
						break;
					case "Typography":
						f.spanCount = 4;
						f.optionList = NavbarFragment.loadStickerItems(v.getContext(),
						"New");
						break;
					case "Borders":
						f.spanCount = 4;
						f.optionList = NavbarFragment.loadStickerItems(v.getContext(),
						"Frames");
						break;
					case "Emojis":
						f.spanCount = 6;
						f.categoryList = NavbarFragment.loadStringArray(v.getContext(), "Smileys");
						break;
					default:
						break;
				}

				// Posted only after the lists are loaded on this thread, so the refresh sees them.
				h.post(new RefreshRunnable(f, 13));
            break;
			case 4:
				TextColorFragment colorFragment = (TextColorFragment) target;
				h = (Handler) argument;
				FloatingActionButton fab = (FloatingActionButton) callback;

				colorFragment.colors = colorFragment.loadColors();
				// Colors load on this thread first; the handler posts the follow-up afterwards.
				h.post(new PostRunnable(colorFragment, 21, fab));
				break;
			case 5:
				TextStylesFragment styler = (TextStylesFragment) target;
				v = (View) argument;
				h = (Handler) callback;

				styler.styleList = TextStylesFragment.loadFontList(v.getContext(), "Text Styles");

				// Each item's styledText is derived from its own name; an empty list converts
				// nothing.
				while (i < styler.styleList.size()) {
					((FontItem) styler.styleList.get(i)).styledText = TextStylesFragment.convertText(v.getContext(),
					((FontItem) styler.styleList.get(i)).name, ((FontItem) styler.styleList.get(i)).name);
					i++;
				}

				h.post(new com.applovin.impl.sdk.z_2(2));
				break;
			case 6:
				Callable<Task> callable = (Callable<Task>) target;
				Executor executor1 = (Executor) argument;
				TaskCompletionSource<Object> ts = (TaskCompletionSource<Object>) callback;
				try {
					// Exceptions thrown by call() itself go to ts; the continuation handles the
					// outcome of the returned task.
					callable.call().continueWith(executor1, new CompletionContinuation(1, ts));
				} catch (Exception e) {
					ts.setException(e);
				}
				break;
			case 7:
				IntentWorker helper = (IntentWorker) target;
				Intent intent = (Intent) argument;
				TaskCompletionSource<Object> taskCompletionSource1 =
					(TaskCompletionSource<Object>) callback;
				try {
					helper.handleIntent(intent);
				} finally {
					// The result is set even when handleIntent throws, so anything waiting on the
					// task is released; the exception still propagates.
					taskCompletionSource1.setResult(null);
				}
				break;
			case 8:
				CropImageView superThread = (CropImageView) target;
				Uri u = (Uri) argument;
				CropRequest requester = (CropRequest) callback;
				h = superThread.y;
				// busy is true only while the crop runs and is cleared in finally on every
				// outcome.
				AtomicBoolean busy = superThread.O;

				try {
					busy.set(true);
					// A null uri keeps the source that was set before.
					if (u != null) superThread.z = u;

					Bitmap outputBitmap = superThread.e();
					// The result goes back through the handler as taskType 9, which lands in the
					// default branch.
					h.post(new TaskRunnable(superThread, requester, outputBitmap, 9));
				} catch (Exception e) {
					// Errors are posted only off the main looper, and only when there is a
					// requester to receive them.
					if (requester != null && Looper.myLooper() != Looper.getMainLooper()) {
						h.post(new ErrorRunnable(requester, 4, e));
					}
				} finally {
					busy.set(false);
				}
				break;
			default:
				CropImageView view = (CropImageView) target;
				CropRequest sourceRunner = (CropRequest) argument;
				Bitmap output = (Bitmap) callback;
				// getClass() calls here only throw NullPointerException early if view or cropView
				// is null.
				view.getClass();
				((CropImageFragment) sourceRunner.owner).cropView.getClass();
				Bitmap.CompressFormat saveFormat = ((CropImageFragment) sourceRunner.owner).saveFormat;

                System.out.println("bbbbbbbbbbbbbbbbbbbbbpo01-=");

				// The bitmap is applied only when k() is non-null and an editor exists; otherwise
				// the fragment stays open.
				if (((CropImageFragment) sourceRunner.owner).k() != null) {
					CanvasController editor = ((CropImageFragment) sourceRunner.owner).editor;
					if (editor != null) {
                        ((CanvasEditor) editor).editorView.getSource().setImageBitmap(output);

                        ((CropImageFragment) sourceRunner.owner).dismissProgressDialog();
						((CropImageFragment) sourceRunner.owner).removeSelf();
					}
				}

				if (view.G) view.invalidate();

		}
	}
}

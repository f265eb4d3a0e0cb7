/*
 * Runs one of several UI jobs picked by taskType and casts target, argument and callback to
 * whatever that job needs. Types 3, 4 and 5 load tool options, colours or font styles on the
 * calling thread and post the results to a Handler. Type 8 crops an image and posts a type 9 task
 * carrying the bitmap. Every other type, 9 included, takes the default branch, which puts the
 * bitmap into the editor when the fragment still has an activity and an editor.
 */
package app.emoji;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.isseiaoki.simplecropview.CropImageView;

import callbacks.ErrorRunnable;
import app.callback.CropCallback;
import app.canvas.CanvasEditor;
import app.compat.BackgroundTask;
import app.editor.CropImageFragment;
import app.editor.FilterTabListener;
import app.editor.NavbarFragment;
import app.editor.TextColorFragment;
import app.editor.TextStylesFragment;
import app.model.FontItem;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public final class TaskRunnable implements Runnable {
	/**
	 * What each slot holds depends on taskType. The crop result task shifts the slots, so for type
	 * 9 the callback is in argument and the bitmap is in callback.
	 */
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
		// Loop index used only by the font-style branch.
		int i = 0;
		switch (taskType) {
			case 3:
				NavbarFragment f = (NavbarFragment) target;
				View v = (View) argument;
				Handler h = (Handler) callback;

				// Each known tool name sets its own spanCount and fills either optionList or
				// categoryList. An unknown name leaves all three untouched, but the refresh below
				// is still posted.
				switch (f.toolName) {
					case "Stickers":
						f.spanCount = 4;
						f.optionList = NavbarFragment.loadStickerItems(v.getContext(),
						"Local");
						break;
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

				// Posted only after the lists are loaded on this thread, so the refresh sees them. A
				// later tab selected meanwhile keeps its own list.
				h.post(() -> {
					// getSelectedTabPosition returns -1 when no tab is selected, so that case also
					// runs the refresh.
					if (f.tabLayout.getSelectedTabPosition() <= 0) {
						new BackgroundTask(f, 13, null).run();
					}
				});
            break;
			case 4:
				TextColorFragment colorFragment = (TextColorFragment) target;
				h = (Handler) argument;
				FloatingActionButton fab = (FloatingActionButton) callback;

				// Colours are loaded on the calling thread, and the fab reaches the posted
				// BackgroundTask as its third argument.
				colorFragment.colors = colorFragment.loadColors();
				h.post(new BackgroundTask(colorFragment, 21, fab));
				break;
			case 5:
				TextStylesFragment styler = (TextStylesFragment) target;
				v = (View) argument;
				h = (Handler) callback;

				ArrayList styleList = TextStylesFragment.loadFontList(v.getContext(), "Text Styles");

				// Each item's style is derived from its own name; an empty list converts
				// nothing.
				while (i < styleList.size()) {
					((FontItem) styleList.get(i)).style = TextStylesFragment.convertText(v.getContext(),
					((FontItem) styleList.get(i)).name, ((FontItem) styleList.get(i)).name);
					i++;
				}

				// The styled list is handed over on the main thread; a style tab selected before
				// it was ready is shown then.
				h.post(() -> {
					styler.styleList = styleList;
					if (styler.tabLayout.getSelectedTabPosition() == 1) {
						new FilterTabListener(styler, 1).onTabSelected(styler.tabLayout.getTabAt(1));
					}
				});
				break;
			case 8:
				CropImageView cropView = (CropImageView) target;
				Uri uri = (Uri) argument;
				CropCallback requester = (CropCallback) callback;
				h = cropView.handler;
				// The flag stays true for the whole crop and is cleared in finally, whether the
				// crop succeeds or throws.
				AtomicBoolean busy = cropView.isCropping;

				try {
					busy.set(true);
					// A null uri keeps the sourceUri that was set before.
					if (uri != null) cropView.sourceUri = uri;

					Bitmap outputBitmap = cropView.getCroppedBitmap();
					// Type 9 lands in the default branch, so the bitmap is applied on the
					// handler's thread.
					h.post(new TaskRunnable(cropView, requester, outputBitmap, 9));
				} catch (Exception e) {
					// A failure is posted to the requester only from a non-main thread. When this
					// runs on the main thread, or without a requester, the exception is not
					// reported.
					if (requester != null && Looper.myLooper() != Looper.getMainLooper()) {
						h.post(new ErrorRunnable(requester, 4, e));
					}
				} finally {
					busy.set(false);
				}
				break;
			default:
				CropImageView view = (CropImageView) target;
				CropCallback cropCallback = (CropCallback) argument;
				Bitmap output = (Bitmap) callback;
				view.getClass();
				((CropImageFragment) cropCallback.owner).cropView.getClass();
				Bitmap.CompressFormat saveFormat = ((CropImageFragment) cropCallback.owner).saveFormat;

                System.out.println("bbbbbbbbbbbbbbbbbbbbbpo01-=");

				// The bitmap is applied only when getActivity() is non-null and an editor exists;
				// otherwise the fragment stays open.
				if (((CropImageFragment) cropCallback.owner).getActivity() != null) {
					CanvasEditor editor = ((CropImageFragment) cropCallback.owner).editor;
					if (editor != null) {
                        editor.photoEditorView.getSource().setImageBitmap(output);

                        ((CropImageFragment) cropCallback.owner).dismissProgressDialog();
						((CropImageFragment) cropCallback.owner).removeSelf();
					}
				}

				if (view.G) view.invalidate();

		}
	}
}

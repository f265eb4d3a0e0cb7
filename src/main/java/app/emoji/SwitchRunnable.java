/*
 * Runs one of four actions chosen by type. Type 0 loads the SeekBarListener singleton inside a
 * trace section, type 1 increments f5_2.j, and type 2 does nothing and names itself
 * "EmptyRunnable". Any other value tidies the tracked scheduled executors.
 */
package app.emoji;

import android.os.Trace;

import com.google.android.gms.internal.measurement.f5_2;

import executors.ExecutorTracker;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class SwitchRunnable implements Runnable {
	public final int type;

	public SwitchRunnable(int type) {
		this.type = type;
	}

	@Override
	public final void run() {
		switch (type) {
			case 0:
				try {
					Trace.beginSection("EmojiCompat.EmojiCompatInitializer.run");
					if (SeekBarListener.instance != null)
						SeekBarListener.get().load();

				} finally {
					// endSection sits in finally, so the trace section is closed even when load
					// throws.
					Trace.endSection();
				}
				break;
			case 1:
				f5_2.j.incrementAndGet();
				break;
			case 2:
				break;
			default:
				// Iterating over a copied key list lets entries be removed from
				// ExecutorTracker.executors during the loop. Executors that are shut down are
				// dropped, and live ones have their cancelled tasks purged.
				Iterator<ScheduledThreadPoolExecutor> oc = new ArrayList<>(
							((AbstractMap) ExecutorTracker.executors).keySet()).iterator();

				while (oc.hasNext()) {
					ScheduledThreadPoolExecutor schedule = oc.next();
					if (schedule.isShutdown()) {
						ExecutorTracker.executors.remove(schedule);
					} else {
						schedule.purge();
					}
				}
		}
	}

	@Override
	public final String toString() {
		switch (type) {
			case 2:
				return "EmptyRunnable";
			default:
				return super.toString();
		}
	}
}

/*
 * Static wrappers over platform calls: content-trigger delays and URIs on a JobInfo.Builder, a
 * comparator-ordered PriorityQueue, LocaleList equality and a Toolbar title margin. Each method
 * forwards straight to one call.
 */
package app.compat;

import android.app.job.JobInfo;
import android.net.Uri;
import android.os.LocaleList;
import android.widget.Toolbar;

import java.util.Comparator;
import java.util.PriorityQueue;

public abstract class JobCompat {
    public static void ensureSupported() {
    }

    /**
     * Sets how long after a content change the job waits before running, in milliseconds.
     */
    public static void setContentUpdateDelay(JobInfo.Builder builder, long delay) {
        builder.setTriggerContentUpdateDelay(delay);
    }

    public static void setContentMaxDelay(JobInfo.Builder builder, long delay) {
        builder.setTriggerContentMaxDelay(delay);
    }

    public static PriorityQueue createPriorityQueue(Comparator comparator) {
        return new PriorityQueue(comparator);
    }

    /**
     * The int is passed through unchanged as the TriggerContentUri flags.
     */
    public static JobInfo.TriggerContentUri createContentUri(Uri uri, int i) {
        return new JobInfo.TriggerContentUri(uri, i);
    }

    public static void addContentUri(JobInfo.Builder builder, JobInfo.TriggerContentUri triggerContentUri) {
        builder.addTriggerContentUri(triggerContentUri);
    }

    /**
     * Returns list.equals(other). LocaleCompat.copyLocales passes the changed locales as other and
     * the base locales as list.
     */
    public static boolean localesEqual(Object other, LocaleList list) {
        return list.equals(other);
    }

    public static void resetTitleMargin(Toolbar toolbar) {
        toolbar.setTitleMarginStart(0);
    }
}

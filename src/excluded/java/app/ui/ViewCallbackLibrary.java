/*
 * Gives one object several roles, each reading the kind, primary and secondary fields and casting
 * them to the types it needs. apply hands both strings and its argument to AppLovinAdImpl.b.
 * dispatch sends one event to two dispatchers. execute, chosen by kind, either deletes stored
 * events by id or queues a dropped count per key. then removes a key from a TaskRegistry's pending
 * entries. A field of the wrong type throws ClassCastException when that method runs.
 */
package app.ui;

import com.applovin.impl.sdk.ad.AppLovinAdImpl;
import com.applovin.impl.tl;
import com.applovin.impl.wv;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.Map;
import java.util.Set;

import app.tasks.TaskRegistry;

import app.uploader.EventSession;

import app.storage.SeekBarListener;

import app.sync.Mapper;

import app.dispatch.Dispatchable;
import app.dispatch.Event;

import v4.ResultCode;

/**
 * Library-only members of {@link ViewCallback} (AppLovin, datatransport event store, gms tasks),
 * moved here unchanged so they stay out of the build. This folder is never compiled; kind,
 * primary and secondary are the fields of ViewCallback.
 */
public final class ViewCallbackLibrary implements Mapper, Dispatchable, Continuation {
    @Override
    public final Object apply(final Object o) {
        return AppLovinAdImpl.b((String)this.primary, (String)this.secondary, (tl)o);
    }

    @Override
    public final void dispatch(final Event event) {
        // Both casts run before either dispatch, so a wrong secondary type fails before first sees
        // the event.
        final Dispatchable first = (Dispatchable)this.primary;
        final Dispatchable second = (Dispatchable)this.secondary;
        // first always gets the event before second; if first throws, second never runs.
        first.dispatch(event);
        second.dispatch(event);
    }

    @Override
    public final Object execute() {
        // Any kind other than 5 takes the default branch, which reads secondary as a map from
        // String key to Integer count.
        switch (this.kind) {
            default: {
                final EventSession eventSession = (EventSession)this.primary;
                final Map map = (Map)this.secondary;
                // getClass() only forces a NullPointerException here when eventSession is null,
                // before any entry is read.
                eventSession.getClass();
                for (final Map.Entry entry : (Set<Map.Entry>)map.entrySet()) {
                    // A null count throws on intValue; a present one is widened to long.
                    final long droppedCount = ((Integer)entry.getValue()).intValue();
                    final ResultCode reason = ResultCode.INVALID_PAYLOD;
                    final String key = (String)entry.getKey();
                    final SeekBarListener secondaryHelper = (SeekBarListener)eventSession.secondaryHelper;
                    secondaryHelper.getClass();
                    secondaryHelper.enqueue(new wv(droppedCount, key, reason));
                }
                break;
            }
            case 5: {
                final EventSession eventSession = (EventSession)this.primary;
                final Iterable iterable = (Iterable)this.secondary;
                final SeekBarListener seekBarListener = (SeekBarListener)eventSession.primaryHelper;
                seekBarListener.getClass();
                // With no ids the DELETE is never built or run.
                if (iterable.iterator().hasNext()) {
                    final String rawQuery = "DELETE FROM events WHERE _id in " + SeekBarListener.buildIdList(iterable);
                    seekBarListener.openDatabase().compileStatement(rawQuery).execute();
                }
            }
        }
        return null;
    }

    @Override
    public final Object then(final Task task) {
        final TaskRegistry taskRegistry = (TaskRegistry)this.primary;
        final String key = (String)this.secondary;
        // Removing under the registry's monitor keeps this change atomic for other code that
        // synchronizes on the same registry.
        synchronized (taskRegistry) {
            taskRegistry.pending.remove(key);
            // The same task object is returned as the continuation's result.
            return task;
        }
    }
}

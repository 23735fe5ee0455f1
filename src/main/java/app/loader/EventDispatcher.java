/*
 * Sends media load events to every registered listener entry, each on that entry's own handler.
 * Each notify method walks the shared listener list and wraps the event data, plus this
 * dispatcher, in a task object. It then hands the task to Util.postOrRun, which runs it at once
 * when already on the handler's thread and posts it otherwise. The dispatcher only carries the
 * window index and period id, so the tasks can read them through the reference they are given.
 */
package app.loader;

import source.ListenerEntry;
import source.LoadErrorTask;
import androidx.media3.exoplayer.source.LoadEventInfo;
import source.LoadEventTask;
import androidx.media3.exoplayer.source.MediaSourceEventListener;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId;

import java.io.IOException;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import androidx.media3.common.util.Util;

/**
 * Immutable after construction; the listener list is shared with whoever created it, so entries
 * added or removed elsewhere show up in later dispatches.
 */
public final class EventDispatcher {
    public final MediaPeriodId mediaPeriodId;
    /**
     * Each element is expected to be a ListenerEntry holding a listener and the handler it must be
     * called on.
     */
    public final CopyOnWriteArrayList listeners;
    public final int windowIndex;

    public EventDispatcher(
            CopyOnWriteArrayList listeners,
            int windowIndex,
            MediaPeriodId mediaPeriodId
    ) {
        this.listeners = listeners;
        this.windowIndex = windowIndex;
        this.mediaPeriodId = mediaPeriodId;
    }

    /**
     * Passes the listener through untyped, so no cast here can fail; the final 1 is handed to
     * DispatchRunnable as it stands.
     */
    public void notifyFormatChanged(MediaLoadData mediaLoadData) {
        // A CopyOnWriteArrayList iterator walks a snapshot, so listeners added or removed during
        // dispatch do not affect this loop and no ConcurrentModificationException can occur.
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            ListenerEntry entry = (ListenerEntry) it.next();
            Object obj = entry.listener;
            templates.DispatchRunnable runnable = new templates.DispatchRunnable(
                    this,
                    obj,
                    mediaLoadData,
                    1
            );
            Util.postOrRun(entry.handler, runnable);
        }
    }

    /**
     * Uses the same LoadEventTask as started and canceled; the trailing 2 is what sets this event
     * apart from those two, which pass 1 and 0.
     */
    public void notifyLoadCompleted(LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            ListenerEntry entry = (ListenerEntry) it.next();
            // The cast throws ClassCastException if an entry holds anything other than a
            // MediaSourceEventListener.
            MediaSourceEventListener listener = (MediaSourceEventListener) entry.listener;
            LoadEventTask runnable = new LoadEventTask(
                    this,
                    listener,
                    loadEventInfo,
                    mediaLoadData,
                    2
            );
            Util.postOrRun(entry.handler, runnable);
        }
    }

    /**
     * Same loop as notifyLoadCompleted, but passes 1 so the task handles it as the start event.
     */
    public void notifyLoadStarted(LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            ListenerEntry entry = (ListenerEntry) it.next();
            MediaSourceEventListener listener = (MediaSourceEventListener) entry.listener;
            LoadEventTask runnable = new LoadEventTask(
                    this,
                    listener,
                    loadEventInfo,
                    mediaLoadData,
                    1
            );
            Util.postOrRun(entry.handler, runnable);
        }
    }

    /**
     * The error and the wasCanceled flag are handed on to every listener unchanged; this method
     * does not throw the error itself.
     */
    public void notifyLoadError(
            LoadEventInfo loadEventInfo,
            MediaLoadData mediaLoadData,
            IOException error,
            boolean wasCanceled
    ) {
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            ListenerEntry entry = (ListenerEntry) it.next();
            Object obj = entry.listener;
            LoadErrorTask runnable = new LoadErrorTask(
                    this,
                    obj,
                    loadEventInfo,
                    mediaLoadData,
                    error,
                    wasCanceled,
                    0
            );
            Util.postOrRun(entry.handler, runnable);
        }
    }

    /**
     * Passes 0 to LoadEventTask, the third value beside 1 for started and 2 for completed.
     */
    public void notifyLoadCanceled(LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            ListenerEntry entry = (ListenerEntry) it.next();
            MediaSourceEventListener listener = (MediaSourceEventListener) entry.listener;
            LoadEventTask runnable = new LoadEventTask(
                    this,
                    listener,
                    loadEventInfo,
                    mediaLoadData,
                    0
            );
            Util.postOrRun(entry.handler, runnable);
        }
    }
}

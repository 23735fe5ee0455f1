// Delivers a load error of app.loader.EventDispatcher to a listener (kind 0), with the error and whether the load was canceled.
package source;

import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSourceEventListener;

import app.loader.EventDispatcher;

import java.io.IOException;

public final class LoadErrorTask implements Runnable {
    public final EventDispatcher dispatcher;
    /**
     * Typed as Object, so a listener of the wrong type fails only when run casts it, with a
     * ClassCastException.
     */
    public final Object listener;
    public final LoadEventInfo loadEventInfo;
    public final MediaLoadData mediaLoadData;
    public final IOException error;
    public final boolean wasCanceled;
    /**
     * Selects what run delivers; only 0, the load error, is handled.
     */
    public final int kind;

    public LoadErrorTask(
            EventDispatcher dispatcher,
            Object listener,
            LoadEventInfo loadEventInfo,
            MediaLoadData mediaLoadData,
            IOException error,
            boolean wasCanceled,
            int kind
    ) {
        this.dispatcher = dispatcher;
        this.listener = listener;
        this.loadEventInfo = loadEventInfo;
        this.mediaLoadData = mediaLoadData;
        this.error = error;
        this.wasCanceled = wasCanceled;
        this.kind = kind;
    }

    /**
     * The window index and media period id are read from the dispatcher when the task runs, not
     * when it is built, so the listener gets the dispatcher's values at delivery time.
     */
    @Override
    public void run() {
        if (kind != 0) {
            // Any other kind fails at delivery rather than at construction, e.g. kind 1 throws
            // here on whatever thread runs the task.
            throw new IllegalStateException("unknown load error kind " + kind);
        }
        // The listener travels uncast; it must be a MediaSourceEventListener by now.
        ((MediaSourceEventListener) listener).onLoadError(
                dispatcher.windowIndex, dispatcher.mediaPeriodId, loadEventInfo, mediaLoadData, error, wasCanceled);
    }
}

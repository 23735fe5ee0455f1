// Delivers one load event of app.loader.EventDispatcher to a listener: kind 1 started, 2 completed, 0 canceled.
package source;

import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSourceEventListener;

import app.loader.EventDispatcher;

public final class LoadEventTask implements Runnable {
    public final EventDispatcher dispatcher;
    /**
     * Already typed as MediaSourceEventListener, unlike LoadErrorTask's listener, so no cast is
     * needed in run.
     */
    public final MediaSourceEventListener listener;
    public final LoadEventInfo loadEventInfo;
    public final MediaLoadData mediaLoadData;
    public final int kind;

    /**
     * Only stores its arguments; nothing is delivered until run.
     */
    public LoadEventTask(
            EventDispatcher dispatcher,
            MediaSourceEventListener listener,
            LoadEventInfo loadEventInfo,
            MediaLoadData mediaLoadData,
            int kind
    ) {
        this.dispatcher = dispatcher;
        this.listener = listener;
        this.loadEventInfo = loadEventInfo;
        this.mediaLoadData = mediaLoadData;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Read at run time, like the media period id below, so both reflect the dispatcher's
        // fields when the task executes.
        int windowIndex = dispatcher.windowIndex;
        // Each case returns right after its one callback, so exactly one listener method runs per
        // task.
        switch (kind) {
            case 1:
                listener.onLoadStarted(windowIndex, dispatcher.mediaPeriodId, loadEventInfo, mediaLoadData);
                return;
            case 2:
                listener.onLoadCompleted(windowIndex, dispatcher.mediaPeriodId, loadEventInfo, mediaLoadData);
                return;
            case 0:
                listener.onLoadCanceled(windowIndex, dispatcher.mediaPeriodId, loadEventInfo, mediaLoadData);
                return;
            default:
                // Kinds outside 0 to 2, e.g. 3, reach no listener and throw from run on the thread
                // that executes the task.
                throw new IllegalStateException("unknown load event kind " + kind);
        }
    }
}

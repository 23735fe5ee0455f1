package source;

import androidx.media3.common.C;

import seeking.SeekInfo;

/** State of a progressive media period that TaskRunner kind 9 updates when its seek info arrives. */
public class StreamPeriod {
    /** Told when a prepared period's duration or seekability changes. */
    public interface Listener {
        void onSourceInfoRefreshed(long durationUs, boolean isSeekable, boolean isLive);
    }

    /** Told once the period has become prepared. */
    public interface PreparedCallback {
        void onPrepared(StreamPeriod period);
    }

    public final Listener listener;
    public PreparedCallback preparedCallback;
    public SeekInfo seekInfo;
    /** Stream (icy) metadata; a period that has it is treated as unseekable. */
    public Object streamInfo;
    public long durationUs = C.TIME_UNSET;
    public boolean lengthKnown;
    public boolean isLive;
    public int dataType = 1;
    public boolean prepared;
    public boolean released;
    public boolean tracksBuilt;

    public StreamPeriod(Listener listener) {
        this.listener = listener;
    }

    /** Becomes prepared once not released, tracks are built and seek info is known. */
    public void maybeFinishPrepare() {
        if (released || prepared || !tracksBuilt || seekInfo == null) {
            return;
        }
        prepared = true;
        if (preparedCallback != null) {
            preparedCallback.onPrepared(this);
        }
    }
}

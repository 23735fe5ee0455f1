package playback.metrics;

import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId;

/** The event time SessionMetricsTracker.onSessionEnded is handed: d is its media period, or null. */
public final class a_2 {
    public final MediaPeriodId d;

    public a_2(MediaPeriodId mediaPeriodId) {
        d = mediaPeriodId;
    }
}

/*
 * Static helpers that each pass one value straight to one setter of a platform
 * PlaybackMetrics.Builder and return nothing, so a caller fills a single builder by calling them
 * in turn before it builds the metrics.
 */
package playback.metrics;

import android.media.metrics.PlaybackMetrics;

/** PlaybackMetrics.Builder calls of SessionMetricsTracker.flushMetrics, in the order it makes them. */
public final class f_2 {
    /**
     * The private constructor leaves the helpers reachable only as static calls.
     */
    private f_2() {
    }

    public static void z(PlaybackMetrics.Builder builder, int audioUnderrunCount) {
        builder.setAudioUnderrunCount(audioUnderrunCount);
    }

    public static void B(PlaybackMetrics.Builder builder, int videoFramesDropped) {
        builder.setVideoFramesDropped(videoFramesDropped);
    }

    public static void C(PlaybackMetrics.Builder builder, int videoFramesPlayed) {
        builder.setVideoFramesPlayed(videoFramesPlayed);
    }

    public static void s(PlaybackMetrics.Builder builder, long networkTransferDurationMillis) {
        builder.setNetworkTransferDurationMillis(networkTransferDurationMillis);
    }

    /**
     * The byte count is a long, so totals past the int range reach the builder unchanged.
     */
    public static void A(PlaybackMetrics.Builder builder, long networkBytesRead) {
        builder.setNetworkBytesRead(networkBytesRead);
    }

    /** 1 is PlaybackMetrics.STREAM_SOURCE_NETWORK, 0 STREAM_SOURCE_UNKNOWN. */
    public static void D(PlaybackMetrics.Builder builder, int streamSource) {
        builder.setStreamSource(streamSource);
    }
}

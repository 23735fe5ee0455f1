/*
 * Static pass-throughs for two platform builders: h, i and o set a PlaybackMetrics.Builder field,
 * while j, k and p set a TrackChangeEvent.Builder field, each forwarding its one argument
 * unchanged.
 */
package playback.metrics;

import android.media.metrics.PlaybackMetrics;
import android.media.metrics.TrackChangeEvent;

/** The PlaybackMetrics.Builder and TrackChangeEvent.Builder calls SessionMetricsTracker makes under these names. */
public final class g_2 {
    /**
     * No instances are made; the helpers are only called statically.
     */
    private g_2() {
    }

    public static void h(PlaybackMetrics.Builder builder, int streamType) {
        builder.setStreamType(streamType);
    }

    public static void i(PlaybackMetrics.Builder builder, long mediaDurationMillis) {
        builder.setMediaDurationMillis(mediaDurationMillis);
    }

    public static void o(PlaybackMetrics.Builder builder, int playbackType) {
        builder.setPlaybackType(playbackType);
    }

    /**
     * From here on the helpers take a track-change event's builder, not the metrics builder.
     */
    public static void j(TrackChangeEvent.Builder builder, int audioSampleRate) {
        builder.setAudioSampleRate(audioSampleRate);
    }

    public static void k(TrackChangeEvent.Builder builder, String language) {
        builder.setLanguage(language);
    }

    public static void p(TrackChangeEvent.Builder builder, String languageRegion) {
        builder.setLanguageRegion(languageRegion);
    }
}

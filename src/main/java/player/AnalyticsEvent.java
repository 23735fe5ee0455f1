/*
 * Holds one decoder-counter callback as a value that a ListenerSet can deliver later: the event
 * time, counters and kind are fixed when it is built, and invoke calls the single
 * AnalyticsListener method the kind selects.
 */
package player;

import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.common.util.ListenerSet;

/** An analytics callback with decoder counters; kind picks it (5 video enabled, 6 video disabled,
 *  7 audio enabled, 8 audio disabled). */
public final class AnalyticsEvent implements ListenerSet.Event<AnalyticsListener> {
    public final AnalyticsListener.EventTime eventTime;
    public final DecoderCounters counters;
    public final int kind;

    public AnalyticsEvent(AnalyticsListener.EventTime eventTime, DecoderCounters counters, int kind) {
        this.eventTime = eventTime;
        this.counters = counters;
        this.kind = kind;
    }

    @Override
    public void invoke(AnalyticsListener listener) {
        switch (kind) {
            case 5 -> listener.onVideoEnabled(eventTime, counters);
            case 6 -> listener.onVideoDisabled(eventTime, counters);
            case 7 -> listener.onAudioEnabled(eventTime, counters);
            // Every kind other than 5, 6 or 7 lands here, so it is reported as audio disabled.
            default -> listener.onAudioDisabled(eventTime, counters);
        }
    }
}

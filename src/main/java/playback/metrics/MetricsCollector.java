package playback.metrics;

import android.os.Looper;

import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.common.util.Clock;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId;

/** Builds event times for the player's periods and sends analytics events to its listeners. */
public class MetricsCollector {
    /** The periods the player is playing and reading. */
    public static final class PeriodTracker {
        public Object playingPeriod;
        public Object readingPeriod;
    }

    public final Player player;
    public final Clock clock;
    public final PeriodTracker periodTracker = new PeriodTracker();
    public final ListenerSet<AnalyticsListener> listeners;
    /** The latest event time of each event flag sent, which onEvents hands out with the flags. */
    private final android.util.SparseArray<AnalyticsListener.EventTime> eventTimes = new android.util.SparseArray<>();

    public MetricsCollector(Player player, Looper looper) {
        this.player = player;
        this.clock = Clock.DEFAULT;
        this.listeners = new ListenerSet<>(looper, clock,
                (listener, flags) -> listener.onEvents(player, new AnalyticsListener.Events(flags, eventTimes)));
    }

    /** Event time for the given period, or for the current window when the period is null. */
    public AnalyticsListener.EventTime eventTimeFor(MediaPeriodId mediaPeriodId) {
        Timeline timeline = player.getCurrentTimeline();
        int windowIndex = player.getCurrentMediaItemIndex();
        if (mediaPeriodId != null) {
            int periodIndex = timeline.getIndexOfPeriod(mediaPeriodId.periodUid);
            if (periodIndex != -1) {
                windowIndex = timeline.getPeriod(periodIndex, new Timeline.Period()).windowIndex;
            } else {
                timeline = Timeline.EMPTY;
            }
        }
        long positionMs = player.getCurrentPosition();
        return new AnalyticsListener.EventTime(clock.elapsedRealtime(), timeline, windowIndex,
                mediaPeriodId, positionMs, player.getCurrentTimeline(), player.getCurrentMediaItemIndex(),
                mediaPeriodId, positionMs, player.getTotalBufferedDuration());
    }

    public void send(AnalyticsListener.EventTime eventTime, int eventFlag, ListenerSet.Event<AnalyticsListener> event) {
        eventTimes.put(eventFlag, eventTime);
        listeners.sendEvent(eventFlag, event);
    }
}

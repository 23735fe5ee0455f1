package playback.metrics;

/** The per-track event time SessionMetricsTracker keeps: the id of the session it belongs to. */
public final class TrackEventTime {
    public final String sessionId;

    public TrackEventTime(String sessionId) {
        this.sessionId = sessionId;
    }
}

package playback.metrics;

/** The session id state of a SessionMetricsTracker: d is the tracker it reports to, f the active session id. */
public final class e_2 {
    public SessionMetricsTracker d;
    public String f;
}

package v2;

/** The per-track event time SessionMetricsTracker keeps: c is the id of the session it belongs to. */
public final class a_2 {
    public final Object c;

    public a_2(Object sessionId) {
        c = sessionId;
    }
}

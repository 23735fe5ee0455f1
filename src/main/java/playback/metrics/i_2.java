package playback.metrics;

import android.media.metrics.LogSessionId;

/** Holds the platform LogSessionId (API 31+); b holds LogSessionId.LOG_SESSION_ID_NONE. */
public final class i_2 {
    public static final i_2 b = new i_2(LogSessionId.LOG_SESSION_ID_NONE);

    public final LogSessionId a;

    public i_2(LogSessionId logSessionId) {
        a = logSessionId;
    }
}

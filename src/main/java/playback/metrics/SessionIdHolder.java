/*
 * Wraps a playback session id as text together with an i_2 built from the platform LogSessionId, a
 * class that only exists from SDK 31. The String-only constructor is for older SDKs and leaves
 * logSessionId null. The other two constructors take an i_2, or a LogSessionId that is wrapped
 * into a new i_2.
 */
package playback.metrics;

import android.media.metrics.LogSessionId;

import java.util.Objects;

import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Util;

import playback.metrics.i_2;

/**
 * 一个持有 logSessionId 和其 String 类型的表征 sessionId 的类。
 */
public final class SessionIdHolder {

    public final i_2 logSessionId;

    public final String sessionIdText;
    /**
     * Each instance gets its own new Object, and equals and hashCode include it, so two separate
     * holders never compare equal even when their text and id match.
     */
    public final Object lock;

    // 按当前系统版本创建一个空会话实例，结果不保留。
    static {
        if (Util.SDK_INT < 31) {
            new SessionIdHolder("");
        } else {
            new SessionIdHolder(i_2.b, "");
        }
    }

    /**
     * Only for SDK below 31, as checked by Assertions.checkState. logSessionId stays null here.
     */
    public SessionIdHolder(String sessionIdText) {
        Assertions.checkState(Util.SDK_INT < 31);
        this.sessionIdText = sessionIdText;
        logSessionId = null;
        lock = new Object();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SessionIdHolder)) {
            return false;
        }
        SessionIdHolder that = (SessionIdHolder) o;
        return Objects.equals(sessionIdText, that.sessionIdText)
                && Objects.equals(logSessionId, that.logSessionId)
                && Objects.equals(lock, that.lock);
    }

    @Override
    public int hashCode() {
        return Objects.hash(sessionIdText, logSessionId, lock);
    }

    public SessionIdHolder(LogSessionId logSessionId, String sessionIdText) {
        this(new i_2(logSessionId), sessionIdText);
    }

    public SessionIdHolder(i_2 logSessionId, String sessionIdText) {
        this.logSessionId = logSessionId;
        this.sessionIdText = sessionIdText;
        lock = new Object();
    }
}

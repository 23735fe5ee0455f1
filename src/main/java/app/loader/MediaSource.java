package app.loader;

import android.os.Looper;

import fallback.FallbackSource;

import media.Format;

import playback.metrics.SessionIdHolder;

import sessions.SessionReference;

public interface MediaSource {

    /**
     * Interface fields are static and final, so DEFAULT is one FallbackSource shared by every user
     * of this interface.
     */
    public static final FallbackSource DEFAULT = new FallbackSource(1);

    SessionReference createDrmSession(EventDispatcher mediaSourceDrmHelper$EventDispatcher, Format format);

    int supportsFormat(Format format);

    void prepareSource(Looper player, SessionIdHolder mediaSourceEventListener$EventDispatcher);

    Period createPeriod(
            EventDispatcher mediaSourceEventListener$EventDispatcher, Format defaultAllocator
    );

    void maybeThrowError();

    void release();
}

/*
 * Declares what a source must do: build DRM sessions and media periods, report format support, and
 * go through a prepare, error check and release life cycle.
 */
package app.loader;

import android.os.Looper;

import fallback.FallbackSource;

import androidx.media3.common.Format;

import androidx.media3.exoplayer.analytics.PlayerId;

import androidx.media3.exoplayer.drm.DrmSession;
import androidx.media3.exoplayer.source.MediaPeriod;

public interface MediaSource {

    /**
     * One shared instance for every user of the interface, built with the argument 1.
     */
    public static final FallbackSource DEFAULT = new FallbackSource(1);

    DrmSession createDrmSession(EventDispatcher mediaSourceDrmHelper$EventDispatcher, Format format);

    int supportsFormat(Format format);

    /**
     * Expected to be called before createPeriod, with the looper that later calls arrive on.
     */
    void prepareSource(Looper player, PlayerId mediaSourceEventListener$EventDispatcher);

    MediaPeriod createPeriod(
            EventDispatcher mediaSourceEventListener$EventDispatcher, Format defaultAllocator
    );

    /**
     * Lets a prepared source raise any load error it has stored.
     */
    void maybeThrowError();

    void release();
}

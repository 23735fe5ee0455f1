// app.loader.MediaSource.DEFAULT: kind 1 is the source without DRM support (media3's DrmSessionManager.DRM_UNSUPPORTED).
package fallback;

import android.os.Looper;

import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.common.PlaybackException;
import androidx.media3.exoplayer.drm.DrmSession;
import androidx.media3.exoplayer.drm.ErrorStateDrmSession;
import androidx.media3.exoplayer.drm.UnsupportedDrmException;
import androidx.media3.exoplayer.source.MediaPeriod;

import app.loader.EventDispatcher;
import app.loader.MediaSource;

import androidx.media3.exoplayer.analytics.PlayerId;

public final class FallbackSource implements MediaSource {
    public final int kind;

    public FallbackSource(int kind) {
        if (kind != 1) {
            throw new IllegalArgumentException("unknown fallback kind " + kind);
        }
        this.kind = kind;
    }

    /** Clear content needs no session; protected content gets a session already in its error state. */
    @Override
    public DrmSession createDrmSession(EventDispatcher eventDispatcher, Format format) {
        if (format.drmInitData == null) {
            return null;
        }
        return new ErrorStateDrmSession(new DrmSession.DrmSessionException(
                new UnsupportedDrmException(UnsupportedDrmException.REASON_UNSUPPORTED_SCHEME),
                PlaybackException.ERROR_CODE_DRM_SCHEME_UNSUPPORTED));
    }

    /** Only clear content is supported. */
    @Override
    public int supportsFormat(Format format) {
        return format.drmInitData != null ? C.CRYPTO_TYPE_UNSUPPORTED : C.CRYPTO_TYPE_NONE;
    }

    /** Holds no resources, so there is nothing to prepare for the player's looper. */
    @Override
    public void prepareSource(Looper player, PlayerId playerId) {
        // Nothing to set up: this source keeps no state.
    }

    /** Without a DRM scheme there is no media to build a period from. */
    @Override
    public MediaPeriod createPeriod(EventDispatcher eventDispatcher, Format format) {
        throw new UnsupportedOperationException("No media periods: DRM is not supported (" + format + ")");
    }

    /** Never fails on its own: it loads nothing. */
    @Override
    public void maybeThrowError() {
        // Nothing is loaded, so there is no pending error.
    }

    @Override
    public void release() {
        // Nothing was acquired, so nothing to release.
    }
}

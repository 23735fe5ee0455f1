// Stand-in for the outside Google Mobile Ads SDK (AdMob): not the real library, only the members this app calls.
// These are the SDK's small platform helpers (android.media.metrics track events, surface transactions).
package com.google.android.gms.internal.ads;

import android.media.metrics.TrackChangeEvent;
import android.view.AttachedSurfaceControl;
import android.view.SurfaceControl;

public final class a_2 {
    private a_2() {}

    public static TrackChangeEvent.Builder f(int trackType) {
        return new TrackChangeEvent.Builder(trackType);
    }

    public static void x(TrackChangeEvent.Builder b) {
        b.setTrackState(TrackChangeEvent.TRACK_STATE_ON);
    }

    public static void m(TrackChangeEvent.Builder b) {
        b.setTrackState(TrackChangeEvent.TRACK_STATE_OFF);
    }

    public static void o(TrackChangeEvent.Builder b, int reason) {
        b.setTrackChangeReason(reason);
    }

    public static void p(TrackChangeEvent.Builder b, String containerMimeType) {
        b.setContainerMimeType(containerMimeType);
    }

    public static void z(TrackChangeEvent.Builder b, String sampleMimeType) {
        b.setSampleMimeType(sampleMimeType);
    }

    public static void B(TrackChangeEvent.Builder b, String codecName) {
        b.setCodecName(codecName);
    }

    public static void y(TrackChangeEvent.Builder b, int bitrate) {
        b.setBitrate(bitrate);
    }

    public static void A(TrackChangeEvent.Builder b, int width) {
        b.setWidth(width);
    }

    public static void C(TrackChangeEvent.Builder b, int height) {
        b.setHeight(height);
    }

    public static void D(TrackChangeEvent.Builder b, int channelCount) {
        b.setChannelCount(channelCount);
    }

    public static void n(TrackChangeEvent.Builder b, float frameRate) {
        b.setVideoFrameRate(frameRate);
    }

    public static void u(AttachedSurfaceControl root, SurfaceControl.Transaction transaction) {
        root.applyTransactionOnDraw(transaction);
    }
}

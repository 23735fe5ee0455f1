package player;

import android.os.Looper;
import android.view.Surface;

import androidx.media3.common.Player;
import androidx.media3.common.VideoSize;
import androidx.media3.common.util.Clock;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.ExoPlayer;

import playback.metrics.MetricsCollector;

/**
 * Player-side state the video callbacks update: the current video size, the player listeners and
 * the analytics collector. Output surfaces are handed to the wrapped ExoPlayer.
 */
public class PlayerImpl {
    public final ExoPlayer exoPlayer;
    public final ListenerSet<Player.Listener> listeners;
    public final MetricsCollector analytics;
    public VideoSize videoSize = VideoSize.UNKNOWN;
    public Surface videoSurface;

    public PlayerImpl(ExoPlayer exoPlayer, Looper looper, MetricsCollector analytics) {
        this.exoPlayer = exoPlayer;
        this.analytics = analytics;
        this.listeners = new ListenerSet<>(looper, Clock.DEFAULT,
                (listener, flags) -> listener.onEvents(exoPlayer, new Player.Events(flags)));
    }

    public void setVideoSurface(Surface surface) {
        videoSurface = surface;
        exoPlayer.setVideoSurface(surface);
    }
}

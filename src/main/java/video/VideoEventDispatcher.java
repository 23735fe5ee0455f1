/*
 * Moves video renderer events onto the handler's thread, so the listener receives them there. Each
 * event becomes a TaskRunner posted with a kind code, this dispatcher and the event's argument.
 */
package video;

import android.os.Handler;

import androidx.media3.common.VideoSize;
import androidx.media3.exoplayer.DecoderCounters;

import app.tasks.TaskRunner;

import player.PlayerListener;

/** Posts video renderer events to the player's component listener on its handler. */
public final class VideoEventDispatcher {
    public final Handler handler;
    public final PlayerListener listener;

    public VideoEventDispatcher(Handler handler, PlayerListener listener) {
        this.handler = handler;
        this.listener = listener;
    }

    public void videoSizeChanged(VideoSize videoSize) {
        handler.post(new TaskRunner(13, this, videoSize));
    }

    public void disabled(DecoderCounters counters) {
        handler.post(new TaskRunner(14, this, counters));
    }
}

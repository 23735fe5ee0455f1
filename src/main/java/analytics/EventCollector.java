// Collects a player's media-source events: tracks the queue of media periods and passes load events on to its listeners.
package analytics;

import androidx.media3.common.Player;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId;
import androidx.media3.exoplayer.source.MediaSourceEventListener;

import java.util.concurrent.CopyOnWriteArrayList;

import support.SettingsBinding;

public final class EventCollector {
    public final Player player;
    /** The tracker of the player's media period queue. */
    public final SettingsBinding queueTracker;
    public final CopyOnWriteArrayList<MediaSourceEventListener> listeners = new CopyOnWriteArrayList<>();

    public EventCollector(Player player) {
        this.player = player;
        this.queueTracker = new SettingsBinding();
    }

    /** A downstream format change of a load in the window; every listener is told. */
    public void onLoadEvent(int windowIndex, MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData) {
        for (MediaSourceEventListener listener : listeners) {
            listener.onDownstreamFormatChanged(windowIndex, mediaPeriodId, mediaLoadData);
        }
    }
}

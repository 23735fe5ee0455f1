// Listens for changes of the player's media period queue and reports them to the event collector.
package player;

import analytics.EventCollector;

public final class TracksListener {
    public final EventCollector collector;

    public TracksListener(EventCollector collector) {
        this.collector = collector;
    }
}

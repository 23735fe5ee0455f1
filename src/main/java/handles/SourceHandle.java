// The list of a player's media sources, with the event collector their events are forwarded to.
package handles;

import analytics.EventCollector;

public final class SourceHandle {
    public final EventCollector eventCollector;

    public SourceHandle(EventCollector eventCollector) {
        this.eventCollector = eventCollector;
    }
}

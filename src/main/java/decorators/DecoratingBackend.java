// A transport backend that adds its fixed metadata entries to every event before it is stored.
package decorators;

import backends.TransportBackend;

import java.util.HashMap;
import java.util.Map;

import transport.EventRecord;

public final class DecoratingBackend implements TransportBackend {
    private final Map<String, String> metadata;

    public DecoratingBackend(Map<String, String> metadata) {
        this.metadata = new HashMap<>(metadata);
    }

    @Override
    public EventRecord decorate(EventRecord event) {
        return event.withMetadata(metadata);
    }
}

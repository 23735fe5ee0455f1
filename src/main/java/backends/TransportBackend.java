// A backend that sends events; it first decorates each event with what it needs to send it.
package backends;

import transport.EventRecord;

public interface TransportBackend {
    EventRecord decorate(EventRecord event);
}

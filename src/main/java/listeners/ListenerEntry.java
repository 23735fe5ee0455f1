// The event listener of one media source in a handles.SourceHandle, which forwards that source's events.
package listeners;

import handles.SourceHandle;

public final class ListenerEntry {
    public final SourceHandle handle;

    public ListenerEntry(SourceHandle handle) {
        this.handle = handle;
    }
}

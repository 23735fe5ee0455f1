// The state of a cache's journal stream: hasErrors is set once a write to it failed.
package cache;

public final class StreamState {
    public boolean hasErrors;
}

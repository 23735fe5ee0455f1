// The state of a file store whose read or write failed with error.
package storage;

public final class StoreError {
    public final Throwable error;

    public StoreError(Throwable error) {
        this.error = error;
    }
}

package support;

/** Receives a result value. */
public interface ResultCallback {
    void onResult(Object result);
}

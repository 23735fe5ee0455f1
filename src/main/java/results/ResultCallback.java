package results;

/** Receives a result value; the same callback as support.ResultCallback under the name ActionRunnable imports. */
public interface ResultCallback extends support.ResultCallback {
}

/*
 * An IOException that wraps a cause and also carries an int error code for callers to inspect.
 */
package app.loader;

import java.io.IOException;

public final class LoaderException extends IOException {
    public final int errorCode;

    public LoaderException(Throwable cause, int errorCode) {
        super(cause);
        this.errorCode = errorCode;
    }
}

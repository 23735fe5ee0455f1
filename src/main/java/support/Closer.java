// Closes a stream or writer, logging instead of throwing when closing fails.
package support;

import android.util.Log;

import java.io.Closeable;
import java.io.IOException;

public final class Closer {
    private Closer() {
    }

    /** Closes closeable (nothing happens for null); an IOException is logged with message. */
    public static void closeOrLog(Closeable closeable, String message) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            Log.e("FirebaseCrashlytics", message, e);
        }
    }
}

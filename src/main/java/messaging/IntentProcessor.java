// Handles an incoming message intent off the main thread (templates.DispatchRunnable mode 3 completes its task afterwards).
package messaging;

import android.content.Intent;

public abstract class IntentProcessor {
    /** Handles one intent; may throw, and the caller still completes its task. */
    public abstract void handleIntent(Intent intent);
}

package common;

import android.content.Intent;

/** Handles an intent delivered to it. */
public interface IntentHandler {
    void handle(Intent intent);
}

package deeplink;

import android.content.Intent;
import android.net.Uri;

/**
 * A deep-link request read from an Intent: its data URI, action and MIME type.
 */
public final class DeepLinkRequest {
    public final Intent intent;
    public final Uri uri;
    public final String action;
    public final String mimeType;

    public DeepLinkRequest(Intent intent) {
        this.intent = intent;
        this.uri = intent.getData();
        this.action = intent.getAction();
        this.mimeType = intent.getType();
    }
}

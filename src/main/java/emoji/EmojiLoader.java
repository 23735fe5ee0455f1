// Loads the EmojiCompat metadata in the background for a context (templates.DispatchRunnable mode 2 does the work).
package emoji;

import android.content.Context;

public final class EmojiLoader {
    public final Context context;

    public EmojiLoader(Context context) {
        this.context = context.getApplicationContext() == null ? context : context.getApplicationContext();
    }
}

// A load-event listener registered with app.loader.EventDispatcher, with the handler its events are posted to.
package source;

import android.os.Handler;

public final class ListenerEntry {
    public final Handler handler;
    public final Object listener;

    public ListenerEntry(Handler handler, Object listener) {
        this.handler = handler;
        this.listener = listener;
    }
}

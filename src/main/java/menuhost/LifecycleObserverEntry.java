package menuhost;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

/** A lifecycle and the observer registered on it for one menu provider. */
public final class LifecycleObserverEntry {
    public final Lifecycle lifecycle;
    public LifecycleEventObserver observer;

    public LifecycleObserverEntry(Lifecycle lifecycle, LifecycleEventObserver observer) {
        this.lifecycle = lifecycle;
        this.observer = observer;
        lifecycle.addObserver(observer);
    }
}

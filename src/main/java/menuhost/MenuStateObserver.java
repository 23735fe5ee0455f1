/*
 * Ties one menu provider to a lifecycle. The constructor adds it to the host at once, and
 * ON_DESTROY removes it. Each change invalidates the activity's options menu.
 */
package menuhost;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import lifecyclehelpers.LifecycleHelper;

import templates.BindingEntry;

/** Kind 0: keeps a menu provider for as long as its lifecycle lives (added now, removed at ON_DESTROY). */
public final class MenuStateObserver implements LifecycleEventObserver {
    public final int kind;
    public final LifecycleHelper host;
    public final BindingEntry provider;

    public MenuStateObserver(int kind, LifecycleHelper host, BindingEntry provider) {
        this.kind = kind;
        this.host = host;
        this.provider = provider;
        // The provider is added as soon as the object is built, even before the observer is
        // registered on any lifecycle.
        host.addMenuProvider(provider);
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        // Every other event is ignored, so the provider stays through stop and start. kind is
        // never consulted.
        if (event == Lifecycle.Event.ON_DESTROY) {
            host.removeMenuProvider(provider);
        }
    }
}

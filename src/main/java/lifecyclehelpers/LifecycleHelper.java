package lifecyclehelpers;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import extras.ViewModelExtras;

import android.app.Activity;
import android.view.Menu;
import android.view.MenuInflater;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import templates.BindingEntry;

/**
 * Looks up a view model in a store, creating it with the factory on first use
 * (androidx ViewModelProvider).
 */
public final class LifecycleHelper {
    public final ViewModelStore store;
    public final ViewModelProvider.Factory factory;
    public final ViewModelExtras extras;

    public LifecycleHelper(ViewModelStore store, ViewModelProvider.Factory factory, ViewModelExtras extras) {
        this.store = store;
        this.factory = factory;
        this.extras = extras;
    }

    /** The store's view model of this class, created by the factory when the store has none. */
    public <T extends ViewModel> T getViewModel(Class<T> modelClass) {
        return new ViewModelProvider(store, factory).get(modelClass);
    }

    // ---- menu host part (helper D): per-activity menu providers, each tied to a lifecycle ----
    private static final Map<Activity, LifecycleHelper> MENU_HOSTS = new WeakHashMap<>();
    public Activity activity;
    public final ArrayList<BindingEntry> menuProviders = new ArrayList<>();
    /** provider -> menuhost.LifecycleObserverEntry that removes it when its lifecycle ends */
    public final HashMap<Object, Object> providerContainers = new HashMap<>();

    /** The menu host of this activity (one per activity). */
    public static synchronized LifecycleHelper menuHost(Activity activity) {
        LifecycleHelper host = MENU_HOSTS.get(activity);
        if (host == null) {
            host = new LifecycleHelper(null, null, null);
            host.activity = activity;
            MENU_HOSTS.put(activity, host);
        }
        return host;
    }

    public void addMenuProvider(BindingEntry provider) {
        menuProviders.add(provider);
        activity.invalidateOptionsMenu();
    }

    public void removeMenuProvider(BindingEntry provider) {
        menuProviders.remove(provider);
        providerContainers.remove(provider);
        activity.invalidateOptionsMenu();
    }

    /** For the activity's onCreateOptionsMenu: lets every live provider add its items. */
    public void onCreateMenu(Menu menu, MenuInflater inflater) {
        for (BindingEntry provider : new ArrayList<>(menuProviders)) {
            provider.onCreateMenu(menu, inflater);
        }
    }
}

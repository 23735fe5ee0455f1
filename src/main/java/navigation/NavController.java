package navigation;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavInternals;

import java.lang.reflect.Field;
import java.util.List;

/**
 * The activity's view of an androidx NavController for up navigation: the activity it runs in,
 * its graph, whether it opened a deep link, and its back stack. Built on each lookup, so the
 * fields describe the controller at that moment, the back stack included (the controller's
 * current back stack as it stood then).
 */
public final class NavController {
    private static final String KEY_DEEP_LINK_IDS = "android-support-nav:controller:deepLinkIds";

    public final androidx.navigation.NavController delegate;
    public final Activity activity;
    public final NavGraph navGraph;
    public final boolean deepLinkHandled;
    public final List<NavBackStackEntry> backQueue;

    public NavController(androidx.navigation.NavController delegate) {
        this.delegate = delegate;
        this.activity = findActivity(NavInternals.getContext(delegate));
        androidx.navigation.NavGraph graph = graphOrNull(delegate);
        this.navGraph = graph == null ? null : new NavGraph(graph);
        this.deepLinkHandled = readDeepLinkHandled(delegate, activity, graph);
        this.backQueue = delegate.getCurrentBackStack().getValue();
    }

    public Context getContext() {
        return NavInternals.getContext(delegate);
    }

    public NavDestination getCurrentDestination() {
        return NavDestination.wrap(delegate.getCurrentDestination());
    }

    /** The graph; throws IllegalStateException when none is set, as androidx does. */
    public NavGraph getGraph() {
        return new NavGraph(delegate.getGraph());
    }

    /** How many back-stack entries are destinations rather than graphs. */
    public int getBackStackCount() {
        int count = 0;
        for (NavBackStackEntry entry : delegate.getCurrentBackStack().getValue()) {
            if (!(entry.getDestination() instanceof androidx.navigation.NavGraph)) {
                count++;
            }
        }
        return count;
    }

    /** The graph itself when it has this id, otherwise the node with this id inside it, or null. */
    public static NavDestination findDestination(NavGraph graph, int destinationId) {
        if (graph.id == destinationId) {
            return graph;
        }
        return graph.findNode(destinationId);
    }

    /**
     * Pops the back stack up to the destination (and it too when inclusive); with saveState the
     * popped entries' state is kept for a later restore.
     */
    public boolean popBackStack(int destinationId, boolean inclusive, boolean saveState) {
        return delegate.popBackStack(destinationId, inclusive, saveState);
    }

    /**
     * The step that follows a pop in up navigation: androidx's popBackStack has already told the
     * listeners (the bottom bar among them) of the new destination, so this reports whether a
     * destination is left to show.
     */
    public boolean navigateUp() {
        return delegate.getCurrentDestination() != null;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private static androidx.navigation.NavGraph graphOrNull(androidx.navigation.NavController controller) {
        try {
            return controller.getGraph();
        } catch (IllegalStateException e) {
            return null;
        }
    }

    /**
     * androidx keeps this flag private; it is read from the controller, or, when that field is not
     * there, worked out the way the controller sets it: the activity's intent carried deep-link ids
     * of destinations in the graph.
     */
    private static boolean readDeepLinkHandled(androidx.navigation.NavController controller, Activity activity, androidx.navigation.NavGraph graph) {
        try {
            // "deepLinkHandled" in navigation 2.4 and later, "mDeepLinkHandled" before.
            Field field;
            try {
                field = androidx.navigation.NavController.class.getDeclaredField("deepLinkHandled");
            } catch (NoSuchFieldException e) {
                field = androidx.navigation.NavController.class.getDeclaredField("mDeepLinkHandled");
            }
            field.setAccessible(true);
            return field.getBoolean(controller);
        } catch (ReflectiveOperationException | RuntimeException e) {
            Intent intent = activity != null ? activity.getIntent() : null;
            Bundle extras = intent != null ? intent.getExtras() : null;
            int[] ids = extras != null ? extras.getIntArray(KEY_DEEP_LINK_IDS) : null;
            if (graph == null || ids == null || ids.length == 0) {
                return false;
            }
            for (int id : ids) {
                if (id != graph.getId() && graph.findNode(id) == null) {
                    return false;
                }
            }
            return true;
        }
    }
}

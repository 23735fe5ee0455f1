package navigation;

import android.os.Bundle;

import androidx.navigation.NavInternals;

/**
 * A destination of the androidx navigation graph as the activity's up navigation reads it: its id
 * and the graph that holds it.
 */
public class NavDestination {
    public final androidx.navigation.NavDestination delegate;
    public final int id;
    public final NavGraph parent;

    NavDestination(androidx.navigation.NavDestination delegate) {
        this.delegate = delegate;
        this.id = delegate.getId();
        androidx.navigation.NavGraph parentGraph = delegate.getParent();
        this.parent = parentGraph == null ? null : new NavGraph(parentGraph);
    }

    /** Wraps an androidx destination; graphs become {@link NavGraph}. Null stays null. */
    public static NavDestination wrap(androidx.navigation.NavDestination destination) {
        if (destination == null) {
            return null;
        }
        if (destination instanceof androidx.navigation.NavGraph) {
            return new NavGraph((androidx.navigation.NavGraph) destination);
        }
        return new NavDestination(destination);
    }

    /** The arguments with this destination's default values added for keys they lack. */
    public Bundle addInDefaultArgs(Bundle args) {
        return NavInternals.addInDefaultArgs(delegate, args);
    }

    @Override
    public String toString() {
        return delegate.toString();
    }
}

package navigation;

import androidx.navigation.NavInternals;

import deeplink.DeepLinkRequest;

/**
 * A navigation graph: a destination holding other destinations, with a start destination.
 */
public final class NavGraph extends NavDestination {
    /** Placeholder for "no destination id yet"; resource ids are never 0. */
    public static final int START_ID = 0;

    public final int startDestinationId;

    NavGraph(androidx.navigation.NavGraph delegate) {
        super(delegate);
        this.startDestinationId = delegate.getStartDestination();
    }

    public androidx.navigation.NavGraph graph() {
        return (androidx.navigation.NavGraph) delegate;
    }

    /** The destination with this id in the graph (searching nested graphs and parents), or null. */
    public NavDestination findNode(int destinationId) {
        return NavDestination.wrap(graph().findNode(destinationId));
    }

    /** The best-matching deep link in this graph for the request's intent, or null. */
    public RouteMatch matchDeepLink(DeepLinkRequest request) {
        NavInternals.Match match = NavInternals.matchDeepLink(delegate, request.intent);
        return match == null ? null : new RouteMatch(NavDestination.wrap(match.destination), match.matchingArgs);
    }
}

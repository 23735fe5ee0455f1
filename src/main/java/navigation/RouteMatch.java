package navigation;

import android.os.Bundle;

/**
 * The destination a deep link matched and the arguments parsed from it.
 */
public final class RouteMatch {
    public final NavDestination destination;
    public final Bundle matchingArgs;

    public RouteMatch(NavDestination destination, Bundle matchingArgs) {
        this.destination = destination;
        this.matchingArgs = matchingArgs;
    }
}

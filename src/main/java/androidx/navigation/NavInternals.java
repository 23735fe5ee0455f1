package androidx.navigation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Bridge to the members of androidx.navigation 2.7.7 (restricted to the library group) that the app's up
 * navigation (navigation.*) needs: deep-link matching and default arguments of a destination.
 */
public final class NavInternals {
    private NavInternals() {
    }

    /** The context the controller was created with. */
    public static Context getContext(NavController controller) {
        return controller.getContext();
    }

    /** The destination id's resource name, or the number when it has none. */
    public static String getDisplayName(Context context, int id) {
        return NavDestination.getDisplayName(context, id);
    }

    /** The best deep link of {@code destination} (or its children) matching the intent, or null. */
    public static Match matchDeepLink(NavDestination destination, Intent intent) {
        NavDestination.DeepLinkMatch match = destination.matchDeepLink(new NavDeepLinkRequest(intent));
        return match == null ? null : new Match(match.getDestination(), match.getMatchingArgs());
    }

    /** The given arguments with the destination's default argument values added. */
    public static Bundle addInDefaultArgs(NavDestination destination, Bundle args) {
        return destination.addInDefaultArgs(args);
    }

    /** A matched destination and the arguments parsed from the deep link. */
    public static final class Match {
        public final NavDestination destination;
        public final Bundle matchingArgs;

        Match(NavDestination destination, Bundle matchingArgs) {
            this.destination = destination;
            this.matchingArgs = matchingArgs;
        }
    }
}

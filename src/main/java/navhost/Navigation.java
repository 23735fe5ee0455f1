package navhost;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import navigation.NavController;
import navigation.NavDestination;
import navigation.NavGraph;

/**
 * Finds the NavController of a fragment (through androidx's NavHostFragment) and the destination a
 * graph starts at.
 */
public final class Navigation {
    private Navigation() {
    }

    /** The controller of the NavHostFragment that is, or holds, this fragment. */
    public static NavController findNavController(Fragment fragment) {
        return new NavController(NavHostFragment.findNavController(fragment));
    }

    /** Follows start destinations through nested graphs down to the first non-graph destination. */
    public static NavDestination findStartDestination(NavGraph graph) {
        androidx.navigation.NavGraph current = graph.graph();
        androidx.navigation.NavDestination start = current.findNode(current.getStartDestination());
        if (start == null) {
            throw new IllegalStateException("Graph " + current + " has no start destination");
        }
        while (start instanceof androidx.navigation.NavGraph) {
            current = (androidx.navigation.NavGraph) start;
            androidx.navigation.NavDestination next = current.findNode(current.getStartDestination());
            if (next == null) {
                break;
            }
            start = next;
        }
        return NavDestination.wrap(start);
    }
}

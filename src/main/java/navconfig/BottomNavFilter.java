package navconfig;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The top-level destinations of the bottom navigation (the ones without an up arrow), as
 * androidx's AppBarConfiguration keeps them.
 */
public final class BottomNavFilter {
    public final Set<Integer> topLevelDestinations;

    public BottomNavFilter(Set<Integer> topLevelDestinations) {
        this.topLevelDestinations = Collections.unmodifiableSet(new HashSet<>(topLevelDestinations));
    }
}

package navigation;

import android.view.View;
import android.view.ViewParent;

import java.lang.ref.WeakReference;

import kotlin.jvm.functions.Function1;

/**
 * Steps used to find the NavController of a view: go to the parent view, and read the controller
 * that a NavHostFragment stores on its view.
 */
public final class NavViewFunctions {
    private NavViewFunctions() {
    }

    /** The view's parent when that is a view, otherwise null (which ends the walk). */
    public static final Function1<View, View> PARENT = view -> {
        ViewParent parent = view.getParent();
        return parent instanceof View ? (View) parent : null;
    };

    /** The controller set on this view (androidx keeps it, or a weak reference, as a view tag), or null. */
    public static final Function1<View, NavController> FIND_CONTROLLER = view -> {
        Object tag = view.getTag(androidx.navigation.R.id.nav_controller_view_tag);
        if (tag instanceof WeakReference) {
            tag = ((WeakReference<?>) tag).get();
        }
        return tag instanceof androidx.navigation.NavController ? new NavController((androidx.navigation.NavController) tag) : null;
    };
}

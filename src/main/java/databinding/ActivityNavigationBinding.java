/*
 * Holds the views of the activity_navigation layout. inflate creates the layout, and bind checks
 * that it has the navigation host and the bottom bar.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBindings;

import com.belsavan.templateforaveeplayer.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Views of the activity_navigation layout: the root, the navigation host and the bottom bar.
 */
public final class ActivityNavigationBinding {
    public final LinearLayout root;
    public final FragmentContainerView navHostFragment;
    public final BottomNavigationView bottomNav;

    /**
     * Private: instances come only from bind, after every view has been found.
     */
    private ActivityNavigationBinding(LinearLayout root, FragmentContainerView navHostFragment, BottomNavigationView bottomNav) {
        this.root = root;
        this.navHostFragment = navHostFragment;
        this.bottomNav = bottomNav;
    }

    public static ActivityNavigationBinding inflate(LayoutInflater inflater) {
        // Null parent and false attach give a detached root for the caller to set as content.
        return bind(inflater.inflate(R.layout.activity_navigation, null, false));
    }

    /** Throws NullPointerException naming the first required view the layout lacks. */
    public static ActivityNavigationBinding bind(View rootView) {
        // id always holds the view being looked up, so the error names the one that failed. If the
        // host is found but nav_view is not, the message names nav_view.
        int id = R.id.nav_host_fragment;
        FragmentContainerView navHost = ViewBindings.findChildViewById(rootView, id);
        if (navHost != null) {
            id = R.id.nav_view;
            BottomNavigationView bottomNav = ViewBindings.findChildViewById(rootView, id);
            if (bottomNav != null) {
                // The root must be a LinearLayout, or this cast throws ClassCastException.
                return new ActivityNavigationBinding((LinearLayout) rootView, navHost, bottomNav);
            }
        }
        // getResourceName returns the full package:type/entry name of the missing id.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}

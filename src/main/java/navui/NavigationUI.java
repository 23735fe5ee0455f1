package navui;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import navigation.NavController;

/**
 * Ties the bottom navigation to the controller with androidx NavigationUI: selecting an item
 * navigates, and each navigation checks the matching item.
 */
public final class NavigationUI {
    private NavigationUI() {
    }

    public static void setupWithNavController(BottomNavigationView bottomNavigationView, NavController navController) {
        androidx.navigation.ui.NavigationUI.setupWithNavController(bottomNavigationView, navController.delegate);
    }
}

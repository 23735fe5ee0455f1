package com.belsavan.templateforaveeplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.os.Looper;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.robolectric.Shadows.shadowOf;

/** Starts the app from its launcher activity, as a user does. */
@RunWith(RobolectricTestRunner.class)
public class NavigationMainActivtyTest {

    @Test
    public void startWiresTheBottomNavigationToItsThreeDestinations() {
        try (ActivityController<NavigationMainActivty> controller = Robolectric.buildActivity(NavigationMainActivty.class).setup()) {
            shadowOf(Looper.getMainLooper()).idle();
            NavigationMainActivty activity = controller.get();
            BottomNavigationView nav = activity.findViewById(R.id.nav_view);
            assertEquals(3, nav.getMenu().size());
            assertNotNull(activity.bottomNavFilter);
            assertEquals(R.id.nav_home, nav.getSelectedItemId());
            nav.setSelectedItemId(R.id.nav_library);
            shadowOf(Looper.getMainLooper()).idle();
            assertNotNull(activity.findViewById(R.id.nav_host_fragment));
        }
    }
}

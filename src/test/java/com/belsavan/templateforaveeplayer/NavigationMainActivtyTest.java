package com.belsavan.templateforaveeplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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

    /** The home page's template list is fetched from the server stand-in, decoded and shown as rows. */
    @Test
    public void homeListsTheTemplatesFromTheServer() throws InterruptedException {
        try (ActivityController<NavigationMainActivty> controller = Robolectric.buildActivity(NavigationMainActivty.class).setup()) {
            RecyclerView list = null;
            for (int i = 0; i < 100 && (list == null || list.getAdapter() == null || list.getAdapter().getItemCount() == 0); i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
                list = controller.get().findViewById(R.id.template_list);
            }
            assertNotNull(list);
            assertTrue(list.getAdapter().getItemCount() > 0);
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            TextView name = list.getChildAt(0).findViewById(R.id.textView1);
            assertTrue(name.getText().length() > 0);
        }
    }
}

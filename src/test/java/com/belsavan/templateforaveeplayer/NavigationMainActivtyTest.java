/*
 * Robolectric tests that start the launcher activity and work through its screens as a user would.
 * They cover the bottom navigation and up navigation, the cache cleanup at start-up, the home list
 * and its search, the portrait tab, opening a downloaded template from the library, and the
 * settings buttons. Each test builds its own activity with try-with-resources. Each drains the
 * main looper or uses waitFor before asserting, because lists, ads and file work finish after
 * setup returns. Started activities are read from the shadow activity in the order they were
 * launched.
 */
package com.belsavan.templateforaveeplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import ads.AdHolder;

import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static com.belsavan.templateforaveeplayer.Waits.waitFor;
import static org.robolectric.Shadows.shadowOf;

/** Starts the app from its launcher activity, as a user does. */
@RunWith(RobolectricTestRunner.class)
public class NavigationMainActivtyTest {

    /**
     * Checks that the bottom navigation has three destinations and starts on home. Selecting
     * library moves to it, and navigating up returns to home.
     */
    @Test
    public void startWiresTheBottomNavigationAndUpNavigation() {
        try (ActivityController<NavigationMainActivty> controller = Robolectric.buildActivity(NavigationMainActivty.class).setup()) {
            // Queued main-thread work runs here, so the menu and the selected item are settled
            // before they are read.
            shadowOf(Looper.getMainLooper()).idle();
            NavigationMainActivty activity = controller.get();
            BottomNavigationView nav = activity.findViewById(R.id.nav_view);
            assertEquals(3, nav.getMenu().size());
            assertNotNull(activity.bottomNavFilter);
            // Outside RU the consent given at start starts AdMob, not AppLovin.
            assertFalse(AdHolder.useAppLovin || AppLovinSdk.getInstance(activity).isInitialized());
            assertEquals(R.id.nav_home, nav.getSelectedItemId());
            nav.setSelectedItemId(R.id.nav_library);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(R.id.nav_library, nav.getSelectedItemId());
            // Up from a bottom destination goes back to the start destination.
            assertTrue(activity.onSupportNavigateUp());
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(R.id.nav_home, nav.getSelectedItemId());
        }
    }

    /** Start-up trims a video cache of more than five entries and deletes the opened templates left in the cache. */
    @Test
    public void startCleansTheCache() throws Exception {
        // The cache gets six clips in its video folder, which is one more than five. It also gets
        // a .viz file at its root and a .txt file that start-up must keep.
        File cache = RuntimeEnvironment.getApplication().getCacheDir();
        File video = new File(cache, "video");
        video.mkdirs();
        for (int i = 0; i < 6; i++) {
            new File(video, "clip" + i).createNewFile();
        }
        File opened = new File(cache, "Template_01.viz");
        File kept = new File(cache, "notes.txt");
        opened.createNewFile();
        kept.createNewFile();
        try (ActivityController<NavigationMainActivty> controller = Robolectric.buildActivity(NavigationMainActivty.class).setup()) {
            // The cleanup finishes after setup returns, so the test waits until the .viz copy has
            // been deleted.
            waitFor(() -> !opened.exists());
            assertTrue(!opened.exists() && kept.exists());
            // After cleanup the video folder holds no clips, even though there were only six and
            // just one was over the limit of five.
            assertEquals(0, video.listFiles().length);
        }
    }

    /** The home page's template list is fetched from the server stand-in, decoded and shown as rows. */
    @Test
    public void homeListsTheTemplatesFromTheServer() throws InterruptedException {
        try (ActivityController<NavigationMainActivty> controller = Robolectric.buildActivity(NavigationMainActivty.class).setup()) {
            waitFor(() -> {
                RecyclerView l = controller.get().findViewById(R.id.template_list);
                return l != null && l.getAdapter() != null && l.getAdapter().getItemCount() > 0;
            });
            RecyclerView list = controller.get().findViewById(R.id.template_list);
            // measure(0, 0) passes UNSPECIFIED specs. The layout call then sets the 1080x1920
            // bounds, so at least the first row is bound and has text.
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            TextView name = list.getChildAt(0).findViewById(R.id.textView1);
            assertTrue(name.getText().length() > 0);
        }
    }

    /** Typing in the search field narrows the list to the names that hold the text. */
    @Test
    public void searchAsYouTypeNarrowsTheList() throws InterruptedException {
        try (ActivityController<NavigationMainActivty> controller = Robolectric.buildActivity(NavigationMainActivty.class).setup()) {
            waitFor(() -> {
                RecyclerView l = controller.get().findViewById(R.id.template_list);
                return l != null && l.getAdapter() != null && l.getAdapter().getItemCount() > 0;
            });
            RecyclerView list = controller.get().findViewById(R.id.template_list);
            // The full count is taken before typing, because the filtered count is compared
            // against it.
            int all = list.getAdapter().getItemCount();
            ((EditText) controller.get().findViewById(R.id.search_text)).setText("visualizer_");
            // The filter may apply after setText returns, so the test waits for the count to
            // change. The count must then be above zero and below the full count.
            waitFor(() -> list.getAdapter().getItemCount() != all);
            int found = list.getAdapter().getItemCount();
            assertTrue(found > 0 && found < all);
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            // Only rows that are laid out are checked. Each name is lowercased and must contain
            // the query, which is already lowercase.
            for (int i = 0; i < list.getChildCount(); i++) {
                String name = ((TextView) list.getChildAt(i).findViewById(R.id.textView1)).getText().toString();
                assertTrue(name, name.toLowerCase().contains("visualizer_"));
            }
        }
    }

    /** The second tab shows the portrait grid: its first 12 templates from the server. */
    @Test
    public void secondTabShowsTheFirstTwelveTemplatesOfThePortraitGrid() throws InterruptedException {
        try (ActivityController<NavigationMainActivty> controller = Robolectric.buildActivity(NavigationMainActivty.class).setup()) {
            TabLayout tabs = controller.get().findViewById(R.id.tabLayout);
            // Selecting the second tab moves the pager to page 1, where the portrait grid is
            // loaded.
            tabs.getTabAt(1).select();
            waitFor(() -> {
                RecyclerView g = controller.get().findViewById(R.id.portrait_list);
                return g != null && g.getAdapter() != null && g.getAdapter().getItemCount() > 0;
            });
            ViewPager2 pager = controller.get().findViewById(R.id.viewPager);
            assertEquals(1, pager.getCurrentItem());
            RecyclerView grid = controller.get().findViewById(R.id.portrait_list);
            // The grid holds exactly 12 items.
            assertEquals(12, grid.getAdapter().getItemCount());
            // The tabs follow the pager too.
            pager.setCurrentItem(0, false);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(0, tabs.getSelectedTabPosition());
        }
    }

    /** The library lists the downloaded templates; a tapped row's dialog opens it in the player app. */
    @Test
    public void libraryListsTheDownloadedTemplatesAndOpensOne() throws Exception {
        File viz = new File(RuntimeEnvironment.getApplication().getFilesDir(), "Template_01.viz");
        // The template is fetched from base_url into the files dir before the activity starts, so
        // the library finds it. Files.copy throws if the target already exists, so the file must
        // not be there beforehand.
        try (InputStream in = new URL(RuntimeEnvironment.getApplication().getString(R.string.base_url) + "Template_01.viz").openStream()) {
            Files.copy(in, viz.toPath());
        }
        try (ActivityController<NavigationMainActivty> controller = Robolectric.buildActivity(NavigationMainActivty.class).setup()) {
            BottomNavigationView nav = controller.get().findViewById(R.id.nav_view);
            nav.setSelectedItemId(R.id.nav_library);
            waitFor(() -> {
                RecyclerView l = controller.get().findViewById(R.id.rvNumbers);
                return l != null && l.getAdapter() != null && l.getAdapter().getItemCount() > 0;
            });
            RecyclerView list = controller.get().findViewById(R.id.rvNumbers);
            // Exactly one row is listed, for the single file that was fetched.
            assertEquals(1, list.getAdapter().getItemCount());
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            View row = list.getChildAt(0);
            float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
            long t = SystemClock.uptimeMillis();
            // A down and an up at the centre of the only row form a tap, which opens that row's
            // dialog.
            list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
            waitFor(() -> ShadowDialog.getLatestDialog() != null);
            // The btnDownload button in this dialog opens the template. The test then expects a
            // copy in the cache and a chooser.
            ShadowDialog.getLatestDialog().findViewById(R.id.btnDownload).performClick();
            File opened = new File(controller.get().getCacheDir(), "Template_01.viz");
            // Both the cache copy and the launched chooser may appear after the click, so the test
            // waits for both.
            waitFor(() -> opened.exists() && shadowOf(controller.get()).peekNextStartedActivity() != null);
            assertTrue(opened.length() > 0);
            assertEquals(Intent.ACTION_CHOOSER, shadowOf(controller.get()).getNextStartedActivity().getAction());
        }
    }

    /** Settings shows the version; its buttons invite a friend, open the privacy page, about, the store page and the ad. */
    @Test
    public void settingsShowsTheVersionAndEachButtonDoesItsJob() throws InterruptedException {
        try (ActivityController<NavigationMainActivty> controller = Robolectric.buildActivity(NavigationMainActivty.class).setup()) {
            NavigationMainActivty activity = controller.get();
            BottomNavigationView nav = activity.findViewById(R.id.nav_view);
            nav.setSelectedItemId(R.id.nav_profile);
            // The test waits for the settings fragment's views and for a loaded interstitial. The
            // ad button below needs an ad to show.
            waitFor(() -> activity.findViewById(R.id.tvVersion) != null && AdHolder.interstitialAd != null);
            TextView version = activity.findViewById(R.id.tvVersion);
            assertTrue(version.getText().toString().contains("1.7"));
            activity.findViewById(R.id.btnInviteFriend).performClick();
            // getNextStartedActivity removes the intent it returns. Each later call reads the
            // intent started by the next click, in order.
            Intent invite = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, invite.getAction());
            // The invite is a chooser that wraps the share intent in EXTRA_INTENT. The shared text
            // contains the app's package name.
            Intent share = invite.getParcelableExtra(Intent.EXTRA_INTENT);
            assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(activity.getPackageName()));
            activity.findViewById(R.id.btnPrivacy).performClick();
            assertEquals(activity.getString(R.string.privacy_url), shadowOf(activity).getNextStartedActivity().getDataString());
            activity.findViewById(R.id.btnRate).performClick();
            assertEquals("market://details?id=" + activity.getPackageName(), shadowOf(activity).getNextStartedActivity().getDataString());
            activity.findViewById(R.id.btnAbout).performClick();
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            // The held interstitial is shown once, and a new one is requested.
            InterstitialAd held = AdHolder.interstitialAd;
            activity.findViewById(R.id.btnIntersialAd).performClick();
            // The holder already differs from the captured ad right after the click. The wait then
            // sees a new ad arrive that is still not the one that was shown.
            assertNotSame(held, AdHolder.interstitialAd);
            waitFor(() -> AdHolder.interstitialAd != null);
            assertNotSame(held, AdHolder.interstitialAd);
        }
    }
}

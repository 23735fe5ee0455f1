/*
 * Drives NavigationMainActivty's two pages against the template server named by base_url. Most
 * tests build the activity, wait through Waits.waitFor until a list has items, and lay it out at
 * 1080 wide so the RecyclerView creates rows for the visible area. Each then scrolls, taps or
 * clicks and waits for the result. failNextList shapes the server's next list answer before the
 * request it targets is made, so the order of calls decides which list receives the error. One
 * test works directly on InterstitialLoadCallback and the static AdHolder state.
 */
package com.belsavan.templateforaveeplayer;

import static com.belsavan.templateforaveeplayer.Waits.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import ads.AdHolder;

import app.homeads.InterstitialLoadCallback;
import app.homeads.TemplateListFragment;
import app.preview.TemplateListAdapter;
import app.preview.TemplateViewModel;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.material.tabs.TabLayout;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The home screen's two pages, the template list and the portrait grid, from the launcher activity. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    /**
     * Looks the list up again on every poll because it may not be inflated yet. It then lays the
     * list out 1920 tall so rows get bound.
     */
    private static RecyclerView loaded(NavigationMainActivty activity, int id) throws InterruptedException {
        waitFor(() -> {
            RecyclerView l = activity.findViewById(id);
            return l != null && l.getAdapter() != null && l.getAdapter().getItemCount() > 0;
        });
        RecyclerView list = activity.findViewById(id);
        layOut(list, 1920);
        return list;
    }

    private static void layOut(View view, int height) {
        // Exact specs fix the size whatever the parent would allow.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, height);
    }

    /** The template server's next list answer: "fail" an HTTP error, "bad" a body that is not a list. */
    private static void failNextList(String how) throws Exception {
        // Reads the whole body so the request has completed before the test goes on.
        try (InputStream in = new URL(RuntimeEnvironment.getApplication().getString(R.string.base_url) + how).openStream()) {
            in.readAllBytes();
        }
    }

    /**
     * A down and an up at the same point, 50 ms apart, dispatched straight to the view. x and y
     * are therefore relative to that view.
     */
    private static void tap(View view, float x, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void everyResumeCountsAVisitInTheSharedViewModel() {
        try (ActivityController<NavigationMainActivty> controller = Robolectric.buildActivity(NavigationMainActivty.class).setup()) {
            // Runs work posted during set-up. The first resume has counted one visit.
            shadowOf(Looper.getMainLooper()).idle();
            TemplateViewModel model = new ViewModelProvider(controller.get()).get(TemplateViewModel.class);
            assertEquals(1, model.position);
            // A pause followed by a resume counts a second visit in both position and the holder
            // LiveData.
            controller.pause().resume();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(2, model.position);
            assertEquals(Integer.valueOf(2), model.holder.getValue());
        }
    }

    @Test
    public void scrollingNearTheEndRevealsFourMoreRows() throws InterruptedException {
        try (ActivityController<NavigationMainActivty> controller = Robolectric.buildActivity(NavigationMainActivty.class).setup()) {
            RecyclerView list = loaded(controller.get(), R.id.template_list);
            // Laying the list out is a scroll event too: let the rows it reveals land first.
            for (int i = 0; i < 10; i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
            }
            int shown = list.getAdapter().getItemCount();
            // A scroll far past the end reaches the last row, and exactly four more rows must
            // follow.
            list.scrollBy(0, 100000);
            waitFor(() -> list.getAdapter().getItemCount() > shown);
            assertEquals(shown + 4, list.getAdapter().getItemCount());
        }
    }

    /** A failed interstitial load asks for the fallback unit once; a failed fallback load asks for no more. */
    @Test
    public void aFailedInterstitialLoadFallsBackOnce() throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        // Clears the static ad so the waits below observe only loads started here.
        AdHolder.interstitialAd = null;
        LoadAdError noFill = new LoadAdError(3, "No fill.", "com.google.android.gms.ads");
        InterstitialLoadCallback fallback = new InterstitialLoadCallback(new TemplateListFragment(), context);
        fallback.unitId = "YOUR_ADMOB_FALLBACK_UNIT_ID";
        // A failure on the fallback unit starts no further load. After a second, no ad is held and
        // nothing is loading.
        fallback.onAdFailedToLoad(noFill);
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(AdHolder.interstitialAd);
        assertFalse(AdHolder.loading);
        InterstitialLoadCallback first = new InterstitialLoadCallback(new TemplateListFragment(), context);
        first.unitId = "YOUR_AD_UNIT_ID";
        // A failure on the primary unit loads the fallback unit, whose id the loaded ad then
        // reports.
        first.onAdFailedToLoad(noFill);
        waitFor(() -> AdHolder.interstitialAd != null);
        assertEquals("YOUR_ADMOB_FALLBACK_UNIT_ID", AdHolder.interstitialAd.getAdUnitId());
    }

    @Test
    public void aFailedLoadShowsRetryAndRetryLoadsTheList() throws Exception {
        // Primed before the activity exists, so its first list request receives the error.
        failNextList("fail");
        try (ActivityController<NavigationMainActivty> controller = Robolectric.buildActivity(NavigationMainActivty.class).setup()) {
            View retry = controller.get().findViewById(R.id.retry_button);
            waitFor(() -> retry.getVisibility() == View.VISIBLE);
            assertEquals(View.VISIBLE, retry.getVisibility());
            assertEquals(View.GONE, controller.get().findViewById(R.id.loading_layout).getVisibility());
            retry.performClick();
            // The click hides retry at once, before the new list arrives.
            assertEquals(View.GONE, retry.getVisibility());
            assertTrue(loaded(controller.get(), R.id.template_list).getAdapter().getItemCount() > 0);
        }
    }

    @Test
    public void theClearIconEmptiesTheSearchAndTheSearchButtonHidesTheKeyboard() throws InterruptedException {
        try (ActivityController<NavigationMainActivty> controller = Robolectric.buildActivity(NavigationMainActivty.class).setup()) {
            TemplateListAdapter adapter = (TemplateListAdapter) loaded(controller.get(), R.id.template_list).getAdapter();
            // The unfiltered count, used later to show that clearing the search restores every
            // template.
            int all = adapter.loadedDisplay.size();
            EditText search = controller.get().findViewById(R.id.search_text);
            search.setText("visualizer_");
            waitFor(() -> adapter.loadedDisplay.size() != all);
            // The field is laid out 120 tall so the taps land at mid-height. x 1075 sits at the
            // right edge of the 1080 width, where the clear icon is hit, while x 10 is at the
            // left.
            layOut(search, 120);
            // A touch left of the icon leaves the text; one on the icon clears it.
            tap(search, 10, 60);
            assertEquals("visualizer_", search.getText().toString());
            tap(search, 1075, 60);
            assertEquals("", search.getText().toString());
            // The empty field brings every template back.
            waitFor(() -> adapter.loadedDisplay.size() == all);
            assertEquals(all, adapter.loadedDisplay.size());

            // The keyboard is shown through the shadowed manager first, so the search button's
            // effect can be observed.
            search.requestFocus();
            InputMethodManager keyboard = (InputMethodManager) controller.get().getSystemService(Context.INPUT_METHOD_SERVICE);
            keyboard.showSoftInput(search, 0);
            assertTrue(shadowOf(keyboard).isSoftInputVisible());
            controller.get().findViewById(R.id.search_button).performClick();
            assertFalse(shadowOf(keyboard).isSoftInputVisible());
        }
    }

    @Test
    public void theGridRevealsEightMoreOnScrollAndATapOpensThePreview() throws InterruptedException {
        try (ActivityController<NavigationMainActivty> controller = Robolectric.buildActivity(NavigationMainActivty.class).setup()) {
            ((TabLayout) controller.get().findViewById(R.id.tabLayout)).getTabAt(1).select();
            RecyclerView grid = loaded(controller.get(), R.id.portrait_list);
            // The grid's first page holds 12 items.
            assertEquals(12, grid.getAdapter().getItemCount());
            List<int[]> inserted = new ArrayList<>();
            // Records each inserted range so the size and position of the next page can be
            // checked.
            grid.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    inserted.add(new int[] {positionStart, itemCount});
                }
            });
            grid.scrollBy(0, 100000);
            waitFor(() -> !inserted.isEmpty());
            // 8 more at a time while the end is in sight.
            assertArrayEquals(new int[] {12, 8}, inserted.get(0));

            // Laid out again after the scroll so child 0 has bounds. The tap goes to that child's
            // centre.
            layOut(grid, 1920);
            View item = grid.getChildAt(0);
            tap(grid, item.getLeft() + item.getWidth() / 2f, item.getTop() + item.getHeight() / 2f);
            // Waits until a start is recorded, then takes it, which also removes it from the
            // shadow's queue.
            waitFor(() -> shadowOf(controller.get()).peekNextStartedActivity() != null);
            Intent preview = shadowOf(controller.get()).getNextStartedActivity();
            assertEquals(TemplatePreView.class.getName(), preview.getComponent().getClassName());
        }
    }

    @Test
    public void aBadGridListShowsRetryAndRetryShowsTheGrid() throws Exception {
        try (ActivityController<NavigationMainActivty> controller = Robolectric.buildActivity(NavigationMainActivty.class).setup()) {
            // The template list loads first, so the primed "bad" answer goes to the grid's request
            // and not to the list's.
            loaded(controller.get(), R.id.template_list);
            failNextList("bad");
            ((TabLayout) controller.get().findViewById(R.id.tabLayout)).getTabAt(1).select();
            waitFor(() -> {
                View r = controller.get().findViewById(R.id.portrait_retry);
                return r != null && r.getVisibility() == View.VISIBLE;
            });
            View retry = controller.get().findViewById(R.id.portrait_retry);
            assertEquals(View.VISIBLE, retry.getVisibility());
            retry.performClick();
            // Retry requests the grid again and receives the normal first page of 12.
            assertEquals(12, loaded(controller.get(), R.id.portrait_list).getAdapter().getItemCount());
        }
    }
}

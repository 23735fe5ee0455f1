/*
 * Robolectric tests of the library tab of the bottom navigation. The first test creates files in
 * the app's files dir before the activity starts. It then checks which of them are listed and how
 * the rows are numbered. It taps a row, which shows an interstitial and a dialog, and checks that
 * the dialog's apply button deletes that row's file. The second test starts with no files and
 * expects the empty layout. Both tests reach the screen through openLibrary and close its
 * controller with try-with-resources.
 */
package com.belsavan.templateforaveeplayer;

import static com.belsavan.templateforaveeplayer.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ads.AdHolder;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The library screen of the bottom navigation: the downloaded templates in the files dir. */
@RunWith(RobolectricTestRunner.class)
public class LibraryScreenTest {

    /**
     * Runs the activity through setup, switches the bottom navigation to the library destination,
     * and then drains the main looper. The caller owns the returned controller and must close it.
     */
    private static ActivityController<NavigationMainActivty> openLibrary() {
        ActivityController<NavigationMainActivty> controller = Robolectric.buildActivity(NavigationMainActivty.class).setup();
        ((BottomNavigationView) controller.get().findViewById(R.id.nav_view)).setSelectedItemId(R.id.nav_library);
        // Draining the main looper runs the queued fragment work, so rvNumbers and llDownload can
        // be found as soon as this helper returns.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    @Test
    public void onlyVisibleTemplatesAreListedNumberedAndTheDialogsOtherButtonRemovesTheRowsFile() throws Exception {
        File files = RuntimeEnvironment.getApplication().getFilesDir();
        // There are two plain .viz names, one .viz name that starts with a dot, and one .txt file.
        // The count of 2 checked below means only the two plain .viz files are listed.
        for (String name : new String[] {"a.viz", "b.viz", ".c.viz", "d.txt"}) {
            new File(files, name).createNewFile();
        }
        try (ActivityController<NavigationMainActivty> controller = openLibrary()) {
            // The adapter may still be empty right after start, so the test waits until it has at
            // least one row before reading the count.
            waitFor(() -> {
                RecyclerView l = controller.get().findViewById(R.id.rvNumbers);
                return l != null && l.getAdapter() != null && l.getAdapter().getItemCount() > 0;
            });
            RecyclerView list = controller.get().findViewById(R.id.rvNumbers);
            assertEquals(2, list.getAdapter().getItemCount());
            // Without a window the list gets no layout pass. An exact 1080x1920 measure and layout
            // binds its rows, so getChildAt returns views.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            String first = ((TextView) list.getChildAt(0).findViewById(R.id.loaded_template_item_text)).getText().toString();
            String second = ((TextView) list.getChildAt(1).findViewById(R.id.loaded_template_item_text)).getText().toString();
            assertTrue(first + " / " + second, first.startsWith("1. ") && second.startsWith("2. "));
            // The prefix "N. " is three characters long, so substring(3) leaves the file name. For
            // example, "2. b.viz" gives "b.viz". Which file comes second depends on the adapter's
            // order.
            String secondFile = second.substring(3);

            // Every resume requests an interstitial; the row tap shows the held one once.
            waitFor(() -> AdHolder.interstitialAd != null);
            // The current interstitial is captured before the tap, so the wait below can tell that
            // the tap replaced it.
            InterstitialAd held = AdHolder.interstitialAd;
            View row = list.getChildAt(1);
            // The tap point is the centre of the second row, in the list's own coordinates.
            float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
            long t = SystemClock.uptimeMillis();
            // A down and an up at the same point, 50 ms apart, form a tap for the row to handle.
            list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
            // Both conditions must hold: the dialog is open and the holder has moved on from the
            // ad captured above.
            waitFor(() -> ShadowDialog.getLatestDialog() != null && AdHolder.interstitialAd != held);
            assertNotSame(held, AdHolder.interstitialAd);
            ShadowDialog.getLatestDialog().findViewById(R.id.btnApply).performClick();
            // The deletion is done when the adapter drops to one row. After that, only the tapped
            // row's file is gone from disk and the other file remains.
            waitFor(() -> list.getAdapter().getItemCount() == 1);
            assertFalse(new File(files, secondFile).exists());
            assertTrue(new File(files, first.substring(3)).exists());
            assertEquals(1, list.getAdapter().getItemCount());
        }
    }

    @Test
    public void anEmptyLibraryShowsTheEmptyLayout() throws InterruptedException {
        // No files are created in this test, so the library has nothing to list.
        try (ActivityController<NavigationMainActivty> controller = openLibrary()) {
            View empty = controller.get().findViewById(R.id.llDownload);
            // The empty layout becomes visible once the list has been checked and found empty. The
            // adapter then holds no rows.
            waitFor(() -> empty.getVisibility() == View.VISIBLE);
            assertEquals(View.VISIBLE, empty.getVisibility());
            assertEquals(0, ((RecyclerView) controller.get().findViewById(R.id.rvNumbers)).getAdapter().getItemCount());
        }
    }
}

/*
 * Robolectric tests of the template preview screen. The first test goes from a tapped row on the
 * home list to the preview, downloads the template into the files dir, and checks the dialog's
 * progress text. It then checks the readable copy in the cache, the chooser intent that hands it
 * on, and the reopen after a rewarded ad ends. The other tests build the preview directly through
 * the preview helper. They cover the square visualizer layout, video playback and its release, the
 * link and close buttons, the single banner, and the restart of the loading animation.
 */
package com.belsavan.templateforaveeplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;

import ads.AdHolder;

import com.airbnb.lottie.LottieAnimationView;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import app.homeads.TemplateListFragment;
import app.preview.TemplateData;

import java.io.File;

import static com.belsavan.templateforaveeplayer.Waits.waitFor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Taps a template row on the home list, then downloads the template from its preview. */
@RunWith(RobolectricTestRunner.class)
public class TemplatePreViewTest {

    @Test
    public void tappingARowOpensItsPreviewAndDownloadGetsAndOpensTheTemplate() throws Exception {
        try (ActivityController<NavigationMainActivty> main = Robolectric.buildActivity(NavigationMainActivty.class).setup()) {
            waitFor(() -> {
                RecyclerView l = main.get().findViewById(R.id.template_list);
                return l != null && l.getAdapter() != null && l.getAdapter().getItemCount() > 0;
            });
            RecyclerView list = main.get().findViewById(R.id.template_list);
            // An exact measure and layout binds the rows, so the first row's name and bounds can
            // be read.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            View row = list.getChildAt(0);
            // The row's name is kept, because the preview title, the file names and the content
            // URI are all checked against it.
            String name = ((TextView) row.findViewById(R.id.textView1)).getText().toString();
            float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
            long t = SystemClock.uptimeMillis();
            list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
            // The tap only records the start of the preview activity. The test reads that intent
            // and builds the preview from it.
            waitFor(() -> shadowOf(main.get()).peekNextStartedActivity() != null);
            Intent preview = shadowOf(main.get()).getNextStartedActivity();
            assertNotNull(preview);
            assertEquals(TemplatePreView.class.getName(), preview.getComponent().getClassName());

            // The preview is nested inside the main controller, so it is closed first.
            try (ActivityController<TemplatePreView> pv = Robolectric.buildActivity(TemplatePreView.class, preview).setup()) {
                TemplatePreView activity = pv.get();
                assertEquals(name, ((TextView) activity.findViewById(R.id.title_text)).getText().toString());
                // The thumbnail is the served <name>.jpg, drawn once Glide has fetched it.
                android.widget.ImageView thumbnail = activity.findViewById(R.id.thumbnail);
                waitFor(() -> thumbnail.getDrawable() != null);
                assertNotNull(thumbnail.getDrawable());
                // The downloaded file goes into the files dir as name + ".viz". The wait on its
                // existence below marks the end of the download.
                File viz = new File(activity.getFilesDir(), name + ".viz");
                activity.findViewById(R.id.action_button).performClick();
                waitFor(viz::exists);
                assertTrue(viz.exists() && viz.length() > 16);
                // The dialog swapped its animation for the bar and shows the progress.
                android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
                String progress = ((TextView) dialog.findViewById(R.id.progressText)).getText().toString();
                // The progress text is digits followed by either "%" or " KB", for example "42%"
                // or "130 KB".
                assertTrue(progress, progress.matches("\\d+(%| KB)"));
                assertEquals(View.INVISIBLE, dialog.findViewById(R.id.progressAniId).getVisibility());
                // On completion the template is decrypted into the cache and offered to the player app.
                File opened = new File(activity.getCacheDir(), name + ".viz");
                waitFor(() -> opened.exists() && shadowOf(activity).peekNextStartedActivity() != null);
                // The readable copy is the template's zip, handed on by the FileProvider's content URI.
                byte[] head = new byte[2];
                try (java.io.FileInputStream in = new java.io.FileInputStream(opened)) {
                    assertEquals(2, in.read(head));
                }
                assertEquals("PK", new String(head, java.nio.charset.StandardCharsets.US_ASCII));
                Intent chooser = shadowOf(activity).getNextStartedActivity();
                assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
                // The chooser wraps a view intent. Its data is a content URI whose authority is
                // the package name plus ".provider" and whose last segment is the file name.
                Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
                assertEquals("content", view.getData().getScheme());
                assertEquals(activity.getPackageName() + ".provider", view.getData().getAuthority());
                assertEquals(name + ".viz", view.getData().getLastPathSegment());
                // Once downloaded, the end of a rewarded ad opens the file again without a new download.
                new app.preview.MaxRewardedListener(activity).onAdHidden(null);
                assertNull(activity.downloadTask);
                waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
                assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
            }
        }
    }

    /**
     * Builds a preview for a bare name through the fragment's buildPreviewIntent, so these tests
     * skip the home list. The caller must close the controller.
     */
    private static ActivityController<TemplatePreView> preview(String name) {
        android.content.Context context = org.robolectric.RuntimeEnvironment.getApplication();
        Intent intent = new TemplateListFragment().buildPreviewIntent(context, new TemplateData(name));
        return Robolectric.buildActivity(TemplatePreView.class, intent).setup();
    }

    /** A visualizer is shown in a square card without details, and gets no player. */
    @Test
    public void aVisualizerPreviewIsSquareWithoutDetailsOrPlayer() throws InterruptedException {
        try (ActivityController<TemplatePreView> pv = preview("visualizer_Bars")) {
            TemplatePreView activity = pv.get();
            assertEquals(View.GONE, activity.binding.detailsLayout.getVisibility());
            // The preview card's constraint ratio is "1:1", which gives the square card.
            assertEquals("1:1", ((ConstraintLayout.LayoutParams) activity.binding.previewCard.getLayoutParams()).dimensionRatio);
            // The two-second sleep and the looper drain give any delayed player set-up time to
            // run. The player must still be absent afterwards.
            Thread.sleep(2000);
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(activity.playbackController);
        }
    }

    /** Another template plays its .webm from the server, looping, from 5 s on; pause stops it and the end releases it. */
    @Test
    public void aTemplatePreviewPlaysItsVideoFromFiveSecondsPausesAndReleases() throws InterruptedException {
        // This controller is not in a try block. It is ended by the stop and destroy at the end of
        // the test.
        ActivityController<TemplatePreView> pv = preview("Template_03");
        TemplatePreView activity = pv.get();
        assertEquals(View.VISIBLE, activity.binding.detailsLayout.getVisibility());
        // The player starts at 5 s, so the test waits until the position reaches 5000 ms.
        waitFor(() -> activity.playbackController != null && activity.playbackController.getCurrentPosition() >= 5000);
        ExoPlayer player = activity.playbackController;
        assertTrue(player.getCurrentPosition() >= 5000);
        assertTrue(player.getCurrentMediaItem().localConfiguration.uri.toString().endsWith("/Template_03.webm"));
        // REPEAT_MODE_ONE loops the single media item.
        assertEquals(Player.REPEAT_MODE_ONE, player.getRepeatMode());
        assertSame(player, ((PlayerView) activity.binding.playerView).getPlayer());
        assertTrue(player.getPlayWhenReady());
        pv.pause();
        assertFalse(player.getPlayWhenReady());
        // Stopping and destroying the activity releases the player and clears playbackController.
        pv.stop().destroy();
        assertNull(activity.playbackController);
    }

    /** The link button shows only with a link, and opens it; close leaves the screen like back. */
    @Test
    public void theLinkButtonOpensTheLinkAndCloseLeaves() {
        try (ActivityController<TemplatePreView> plain = preview("Template_04")) {
            assertEquals(View.GONE, plain.get().binding.linkButton.getVisibility());
        }
        // The link is set in the static field before the screen is built, so the screen sees it
        // when it is created.
        AdHolder.linkUrl = "http://localhost:8765/link";
        try (ActivityController<TemplatePreView> pv = preview("Template_04")) {
            TemplatePreView activity = pv.get();
            assertEquals(View.VISIBLE, activity.binding.linkButton.getVisibility());
            activity.binding.linkButton.performClick();
            Intent link = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, link.getAction());
            assertEquals(AdHolder.linkUrl, link.getDataString());
            activity.binding.closeButton.performClick();
            assertTrue(activity.isFinishing());
        } finally {
            // The static field lives on after this test, so it is cleared even if an assertion
            // fails.
            AdHolder.linkUrl = null;
        }
    }

    /** The ad box gets one AdMob medium rectangle, loaded once however often the screen resumes. */
    @Test
    public void theAdBoxLoadsOneBanner() throws InterruptedException {
        try (ActivityController<TemplatePreView> pv = preview("Template_06")) {
            LinearLayout box = (LinearLayout) pv.get().binding.adContainer;
            // The test waits for exactly one child that is an AdView and has loaded.
            waitFor(() -> box.getChildCount() == 1 && ((AdView) box.getChildAt(0)).isLoaded());
            AdView banner = (AdView) box.getChildAt(0);
            assertTrue(banner.isLoaded());
            assertEquals(AdSize.MEDIUM_RECTANGLE, banner.getAdSize());
            // A pause and resume cycle must neither add a second banner nor replace the first one.
            pv.pause().resume();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(1, box.getChildCount());
            assertSame(banner, box.getChildAt(0));
        }
    }

    /** The loading animation is started again every half second while its progress stands at 0. */
    @Test
    public void theLoadingAnimationRestartsWhileItStandsStill() throws InterruptedException {
        try (ActivityController<TemplatePreView> pv = preview("Template_07")) {
            LottieAnimationView loader = (LottieAnimationView) pv.get().binding.loader;
            waitFor(() -> loader.getComposition() != null);
            // Off screen here (no frame is drawn), a play waits for the drawable to show; cancel drops it.
            loader.cancelAnimation();
            // Twelve steps of 100 ms give 1.2 s, which covers at least two half-second checks
            // while the progress stays at 0.
            for (int i = 0; i < 12; i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // Making the drawable visible lets a waiting play start. isAnimating is then true only
            // if the animation was started again after the cancel.
            loader.getDrawable().setVisible(true, false);
            assertTrue(loader.isAnimating());
        }
    }
}

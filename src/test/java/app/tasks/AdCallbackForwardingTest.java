/*
 * Runs ad-SDK objects through the app's TaskRunner, ActionRunnable, DispatchRunnable and
 * ClickDispatcher, and checks the effect each forwarded call leaves on SDK objects, views,
 * listeners or files. Each runnable is built with its targets and, in most cases, a trailing
 * integer that picks the case, and is then run on the test thread. runOnWorker runs a runnable on
 * its own thread for the calls the SDKs make off the main thread, and both it and waitFor idle the
 * main looper so results posted back from such work arrive before the assertions. An activity
 * controller supplies a real Activity for the view-based cases.
 */
package app.tasks;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.homeads.ClickDispatcher;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinAdViewDisplayErrorCode;
import com.applovin.adview.AppLovinFullscreenActivity;
import com.applovin.adview.AppLovinFullscreenAdViewObserver;
import com.applovin.impl.ka;
import com.applovin.impl.la;
import com.applovin.impl.sb;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.applovin.mediation.adapters.AppLovinAdapterAdViewListener;
import com.applovin.mediation.nativeAds.MaxNativeAd;
import com.applovin.sdk.AppLovinPostbackListener;
import com.vungle.ads.internal.downloader.i_2;
import com.vungle.ads.internal.downloader.k_2;

import templates.ActionRunnable;
import templates.DispatchRunnable;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The ad-SDK callbacks TaskRunner 18-28, ActionRunnable 2-9, DispatchRunnable 4-10 and ClickDispatcher 1 forward to, run as the SDKs post them. */
@RunWith(RobolectricTestRunner.class)
public class AdCallbackForwardingTest {

    /**
     * The call is started on a new thread and waited for for up to 20 s; a timeout passes
     * silently, and the assertions after it catch any missing result.
     */
    private static void runOnWorker(Runnable task) throws InterruptedException {
        Thread worker = new Thread(task);
        worker.start();
        worker.join(20000);
    }

    /**
     * Idles the main looper and sleeps 25 ms per round for at most 200 rounds, about 5 s, stopping
     * early once the condition holds; a final idle delivers the last posted result, and a timeout
     * does not fail by itself.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void appLovinAdViewCallbacksReachTheirViews() {
        try (ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup()) {
            Activity activity = controller.get();
            AppLovinAdView adView = new AppLovinAdView(activity);
            // The controller wraps the view, and the view-side checks below read back what the
            // forwarded calls did to it.
            com.applovin.impl.adview.a_2 adController = new com.applovin.impl.adview.a_2(adView);
            AppLovinNativeAdImpl ad = new AppLovinNativeAdImpl(7, "zone", "title");

            // Run with the controller and the ad, the runner makes that ad the view's current ad.
            new TaskRunner(19, adController, ad).run();
            assertSame(ad, adView.getCurrentAd());
            long t = SystemClock.uptimeMillis();
            // An ACTION_UP event at the current uptime counts as exactly one click.
            new TaskRunner(20, adController, MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1, 1, 0)).run();
            assertEquals(1, adController.getClicks());
            WebView webView = new WebView(activity);
            // The web view becomes the ad view's first child, and the next runnable loads into it.
            new TaskRunner(21, adController, webView).run();
            assertSame(webView, adView.getChildAt(0));
            // The HTML and base URL reach loadDataWithBaseURL on the attached web view, as the
            // shadow's last call shows.
            new DispatchRunnable(adController, "<p>ad</p>", "http://localhost/", 4).run();
            assertEquals("<p>ad</p>", shadowOf(webView).getLastLoadDataWithBaseURL().data);
            assertEquals("http://localhost/", shadowOf(webView).getLastLoadDataWithBaseURL().baseUrl);

            List<Object> loaded = new ArrayList<>();
            // The loaded callback receives the ad itself, exactly once.
            new TaskRunner(22, new com.applovin.impl.sdk.nativeAd.b_2(loaded::add), ad).run();
            assertEquals(Collections.singletonList(ad), loaded);
            ImageView image = new ImageView(activity);
            Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
            // The bitmap is set as the image's drawable, and the same bitmap object is read back.
            new TaskRunner(23, image, bitmap).run();
            assertSame(bitmap, ((BitmapDrawable) image.getDrawable()).getBitmap());
            AppLovinAdView otherView = new AppLovinAdView(activity);
            new TaskRunner(24, new AppLovinAdapterAdViewListener(otherView), ad).run();
            assertSame(ad, otherView.getCurrentAd());

            // The clear-UI job removes the tagged part; the display error reaches the app's listener.
            View closeButton = new View(activity);
            // Tagged "close", the tag the clearing job is given below.
            closeButton.setTag("close");
            adView.addView(closeButton);
            com.applovin.impl.c5_2 clearer = new com.applovin.impl.c5_2();
            new ActionRunnable(clearer, adController, activity, "close").run();
            // The tagged child is gone from the ad view, and the clearer counts one removal.
            assertEquals(-1, adView.indexOfChild(closeButton));
            assertEquals(1, clearer.getCleared());
            List<Object> failed = new ArrayList<>();
            // The listener records its three arguments so their order can be checked.
            new ActionRunnable((com.applovin.adview.AppLovinAdViewEventListener) (a, v, code) -> failed.addAll(Arrays.asList(a, v, code)),
                    ad, adView, AppLovinAdViewDisplayErrorCode.UNSPECIFIED, 3).run();
            assertEquals(Arrays.asList(ad, adView, AppLovinAdViewDisplayErrorCode.UNSPECIFIED), failed);
            sb presenter = new sb();
            FrameLayout container = new FrameLayout(activity);
            AppLovinFullscreenAdViewObserver observer = new AppLovinFullscreenAdViewObserver();
            // The presenter's ad view becomes the container's first child, and the observer keeps
            // the container.
            new ActionRunnable(presenter, activity, container, observer, 5).run();
            assertSame(presenter.getAdView(), container.getChildAt(0));
            assertSame(container, observer.getContainer());

            // A one-element array so the lambda can change the count.
            int[] nativeClicks = {0};
            MaxNativeAd nativeAd = new MaxNativeAd(() -> nativeClicks[0]++);
            // Case 1 on the click dispatcher clicks the native ad once, which also calls its
            // callback once.
            new ClickDispatcher(nativeAd, 1).onClick(closeButton);
            assertEquals(1, nativeAd.getClicks());
            assertEquals(1, nativeClicks[0]);
        }
        try (ActivityController<AppLovinFullscreenActivity> fullscreen = Robolectric.buildActivity(AppLovinFullscreenActivity.class).setup()) {
            // The displayed time of 1500 ms is stored, and the activity is finishing afterwards.
            new TaskRunner(18, fullscreen.get(), 1500L).run();
            assertEquals(1500L, fullscreen.get().getDisplayedMillis());
            assertTrue(fullscreen.get().isFinishing());
        }
    }

    @Test
    public void appLovinSettingsFilesImagesAndPostbacksAreForwarded() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        la settings = new la();
        ka key = new ka("volume");
        List<Object> changes = new ArrayList<>();
        // The value 5 is stored under the key, and the change list gets the key's name once.
        new ActionRunnable(settings, key, 5, changes, 4).run();
        assertEquals(5, settings.get(key));
        assertEquals(Collections.singletonList("volume"), changes);

        File cached = new File(context.getCacheDir(), "asset.bin");
        // A three-byte file in the cache directory for the check below.
        Files.write(cached.toPath(), new byte[] {1, 2, 3});
        com.applovin.impl.sdk.c_2 cache = new com.applovin.impl.sdk.c_2();
        List<Object> checked = new ArrayList<>();
        new ActionRunnable(cache, cached, new com.applovin.impl.sdk.c_2.c_3(3),
                (com.applovin.impl.sdk.c_2.a_2) (file, ok) -> checked.addAll(Arrays.asList(file, ok)), 6).run();
        // The check callback gets the file and true, after which the cache returns the file by its
        // name.
        assertEquals(Arrays.asList(cached, true), checked);
        assertSame(cached, cache.get("asset.bin"));

        File png = new File(context.getCacheDir(), "icon.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // A real 6 by 5 PNG, so a decoded image has width 6.
            Bitmap.createBitmap(6, 5, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        com.applovin.impl.sdk.j_2 sdk = new com.applovin.impl.sdk.j_2();
        ImageView icon = new ImageView(context);
        new ActionRunnable(sdk, icon, "http://localhost/icon.png", Uri.fromFile(png), 7).run();
        // Idled because the image reaches the view through the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(6, sdk.getImage("http://localhost/icon.png").getWidth());
        assertSame(sdk.getImage("http://localhost/icon.png"), ((BitmapDrawable) icon.getDrawable()).getBitmap());

        com.applovin.impl.v_2 store = new com.applovin.impl.v_2();
        List<String> updates = new ArrayList<>();
        // The store keeps "banner" under "zone" and tells the update listener once, as
        // "zone=banner".
        new ActionRunnable(store, (com.applovin.impl.v_2.b_2) (k, v) -> updates.add(k + "=" + v), "zone", "banner", 8).run();
        assertEquals("banner", store.get("zone"));
        assertEquals(Collections.singletonList("zone=banner"), updates);

        // The postback runs on a worker thread; its outcome reaches the listener on the main thread.
        List<String> postbacks = new ArrayList<>();
        // Records a success as "ok " plus the URL and a failure as its code plus the URL.
        AppLovinPostbackListener listener = new AppLovinPostbackListener() {
            @Override
            public void onPostbackSuccess(String url) {
                postbacks.add("ok " + url);
            }

            @Override
            public void onPostbackFailure(String url, int errorCode) {
                postbacks.add(errorCode + " " + url);
            }
        };
        com.applovin.impl.sdk.network.b_2 service = new com.applovin.impl.sdk.network.b_2();
        // Each postback runs to completion on its own thread, one after the other, so the two
        // results arrive in this order.
        runOnWorker(new DispatchRunnable(service, new com.applovin.impl.sdk.network.d_2("http://localhost:8765/x/dd"), listener, 5));
        runOnWorker(new DispatchRunnable(service, new com.applovin.impl.sdk.network.d_2("http://localhost:8765/none.bin"), listener, 5));
        // Delivers the results posted back to the main thread before they are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("ok http://localhost:8765/x/dd", "404 http://localhost:8765/none.bin"), postbacks);
    }

    @Test
    public void vungleSettingsHeadersWebBridgeAndAssetsAreForwarded() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The app id is stored for the context, so a later lookup through the context returns it.
        new TaskRunner(25, context, "app-1").run();
        assertEquals("app-1", com.vungle.ads.internal.b_2.appId(context));
        com.vungle.ads.internal.c_2 placements = new com.vungle.ads.internal.c_2();
        placements.addPlacement("reward");
        List<Object> valid = new ArrayList<>();
        new ActionRunnable(context, "reward", placements, (results.ResultCallback) valid::add).run();
        new ActionRunnable(context, "unknown", placements, (results.ResultCallback) valid::add).run();
        // Only the placement that was added is valid; an unknown one yields false.
        assertEquals(Arrays.asList(true, false), valid);

        com.vungle.ads.internal.network.e_2 client = new com.vungle.ads.internal.network.e_2();
        new TaskRunner(26, client, "Agent/1").run();
        assertEquals("Agent/1", client.getUserAgent());
        // A header name and value are stored as a single-entry map on the client.
        new DispatchRunnable(client, "X-Test", "on", 10).run();
        assertEquals(Collections.singletonMap("X-Test", "on"), client.getHeaders());
        com.vungle.ads.internal.platform.a_2 platform = new com.vungle.ads.internal.platform.a_2();
        List<Object> agents = new ArrayList<>();
        new TaskRunner(27, platform, (support.ResultCallback) agents::add).run();
        // The callback receives exactly the platform's own user agent.
        assertEquals(Collections.singletonList(platform.userAgent()), agents);
        com.vungle.ads.internal.ui.e_2 bridge = new com.vungle.ads.internal.ui.e_2();
        // The script is queued before any web view is attached and is evaluated once one is given.
        bridge.evaluate("ready()");
        WebView webView = new WebView(context);
        new TaskRunner(28, bridge, webView).run();
        assertEquals("ready()", shadowOf(webView).getLastEvaluatedJavascript());

        // Assets: downloaded from the server, checked on the SDK's executor, copied, reported ready.
        File target = new File(context.getFilesDir(), "assets/Template_01.jpg");
        i_2 request = new i_2("http://localhost:8765/x/Template_01.jpg", target);
        List<Object> downloads = new ArrayList<>();
        // onError also records into downloads, so a list holding only the target shows the
        // download succeeded.
        runOnWorker(new DispatchRunnable(new com.vungle.ads.internal.downloader.h(), request, new com.vungle.ads.internal.downloader.g_2() {
            @Override
            public void onSuccess(File file, i_2 r) {
                downloads.add(file);
            }

            @Override
            public void onError(Exception error, i_2 r) {
                downloads.add(error);
            }
        }, 6));
        assertEquals(Collections.singletonList(target), downloads);
        assertTrue(target.length() > 0);
        k_2 asset = new k_2(target);
        // The result is set asynchronously, so the test polls until it is no longer null.
        new DispatchRunnable(new com.vungle.ads.internal.util.l_2(), asset, new com.vungle.ads.internal.executor.e_2(), 7).run();
        waitFor(() -> asset.isUsable() != null);
        assertEquals(Boolean.TRUE, asset.isUsable());

        File temp = new File(context.getCacheDir(), "copy.tmp");
        File copy = new File(context.getCacheDir(), "copy.jpg");
        // The copy has the target's bytes, and the temporary file no longer exists afterwards.
        new DispatchRunnable(target, temp, copy, 8).run();
        assertArrayEquals(Files.readAllBytes(target.toPath()), Files.readAllBytes(copy.toPath()));
        assertFalse(temp.exists());
        List<Object> ready = new ArrayList<>();
        // The ready callback gets the copied file and the original request, in that order.
        new DispatchRunnable((com.vungle.ads.internal.downloader.a_2) (file, r) -> ready.addAll(Arrays.asList(file, r)), request, copy, 9).run();
        assertEquals(Arrays.asList(copy, request), ready);
    }
}

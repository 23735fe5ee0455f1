/*
 * Packs many small deferred actions into one Runnable. Each instance holds a kind code and two
 * untyped objects, and run picks the action by kind and casts target and payload to the types that
 * action needs. The caller must therefore pair each kind with matching objects, or run throws
 * ClassCastException. Some actions start further work: kind 6 posts a kind 7 runner to the UI
 * thread, and others post to handlers or release surfaces.
 */
package app.tasks;

import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId;
import source.StreamPeriod;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.profileinstaller.ProfileInstallerInitializer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.homeads.PortraitAdapter;
import app.homeads.PortraitFragment;

import com.applovin.adview.AppLovinFullscreenActivity;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.applovin.impl.sdk.utils.ImageViewUtils;
import com.applovin.mediation.adapters.AppLovinAdapterAdViewListener;
import com.belsavan.templateforaveeplayer.ui.downloadedtemp.LoadedTemplateFragment;
import com.google.android.gms.tasks.TaskCompletionSource;

import databinding.FragmentPortraitBinding;
import common.IntentHandler;
import common.ResultProvider;

import listbindings.LoadedTemplateBinding;

import delivery.Priority;

import events.EventSink;

import fonts.FontCallback;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

import androidx.media3.common.VideoSize;

import app.preview.TemplateData;

import org.json.JSONArray;

import androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime;
import playback.metrics.MetricsCollector;

import player.AnalyticsEvent;
import androidx.media3.exoplayer.DecoderCounters;
import player.PlayerImpl;
import player.PlayerListener;
import player.VideoSizeEvent;

import prefs.PreferenceStore;

import reports.UploadJob;

import seeking.SeekInfo;
import seeking.UnseekableInfo;

import startup.HandlerFactory;
import startup.ProfileWriteTask;

import support.ResultCallback;

import surfaces.TextureSurfaceHolder;

import templates.TemplateAdapter;

import transport.Destination;
import transport.UploadRuntime;


import video.VideoEventDispatcher;

/**
 * Fields are final and set only in the constructor, so one instance always does the same action on
 * the same objects each time it runs.
 */
public final class TaskRunner implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;

    public TaskRunner(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0 -> {
                // Kind 0 stamps or clears a tag on a batch of views; a tag id of -1 switches that
                // half of the work off.
                ViewTagger tagger = (ViewTagger) target;
                View[] viewArr = (View[]) payload;
                int timestampTag = tagger.timestampTagId;
                if (timestampTag != -1) {
                    for (View view : viewArr) {
                        // Each view gets its own reading of System.nanoTime, so views later in the
                        // array can get slightly larger values.
                        view.setTag(tagger.timestampTagId, Long.valueOf(System.nanoTime()));
                    }
                }
                if (tagger.clearedTagId != -1) {
                    for (View view2 : viewArr) {
                        view2.setTag(tagger.clearedTagId, null);
                    }
                }
            }
            case 1 -> {
                PreferenceStore preferenceStore = (PreferenceStore) target;
                // Kind 1 stores false under the key passed as payload.
                preferenceStore.put((String) payload, Boolean.FALSE);
            }
            case 2 -> EventSink.dispatch((EventSink) target, (String) payload);
            case 3 -> {
                LoadedTemplateFragment loadedTemplateFragment = (LoadedTemplateFragment) target;
                // The Kotlin Intrinsics checks throw at once if target or payload is null, rather
                // than failing later in the UI code.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(loadedTemplateFragment, "this$0");
                ArrayList arrayList = (ArrayList) payload;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(arrayList, "$arrayList");
                LoadedTemplateBinding loadedTemplateBinding = loadedTemplateFragment.binding;
                // The binding is null while the fragment has no view; reaching this throws instead
                // of going on.
                if (loadedTemplateBinding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((LinearLayout) loadedTemplateBinding.progressLayout).setVisibility(8);
                TemplateAdapter tAdapter = loadedTemplateFragment.adapter;
                tAdapter.getClass();
                tAdapter.fileNames.addAll(arrayList);
                tAdapter.notifyDataSetChanged();
                // Checks only the batch just added, not the adapter's whole list, so an empty
                // later batch also shows the empty layout.
                if (arrayList.isEmpty()) {
                    LoadedTemplateBinding loadedTemplateBinding2 = loadedTemplateFragment.binding;
                    if (loadedTemplateBinding2 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((LinearLayout) loadedTemplateBinding2.emptyLayout).setVisibility(0);
                }
            }
            case 4 -> {
                Context context = (Context) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "$context");
                context.startActivity((Intent) payload);
            }
            case 5 -> {
                Context context2 = (Context) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context2, "$context");
                Activity activity = (Activity) payload;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "$activity");
                // Kind 5 shows a short toast (0 is Toast.LENGTH_SHORT) and then opens a chooser
                // for the store page of the player app.
                Toast.makeText(context2, "Please install Avee Music Player", 0).show();
                activity.startActivity(Intent.createChooser(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.daaw.avee")), "Install Avee player"));
            }
            case 6 -> {
                PortraitFragment PortraitFragment = (PortraitFragment) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(PortraitFragment, "this$0");
                String str = (String) payload;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "$data");
                try {
                    // Kind 6 expects a JSON array of objects and builds one TemplateData from each
                    // object's "n" string.
                    JSONArray jSONArray = new JSONArray(str);
                    ArrayList arrayList2 = new ArrayList();
                    int length = jSONArray.length();
                    for (int index = 0; index < length; index++) {
                        String string = jSONArray.getJSONObject(index).getString("n");
                        arrayList2.add(new TemplateData(string));
                    }
                    Activity activity2 = PortraitFragment.getActivity();
                    // getActivity is null once the fragment is detached; the parsed list is then
                    // dropped and nothing is posted.
                    if (activity2 != null) {
                        activity2.runOnUiThread(new TaskRunner(7, PortraitFragment, arrayList2));
                    }
                } catch (Exception unused) {
                    Activity activity3 = PortraitFragment.getActivity();
                    if (activity3 != null) {
                        activity3.runOnUiThread(new app.homeads.DispatchRunnable(PortraitFragment, 1));
                    }
                }
            }
            case 7 -> {
                PortraitFragment PortraitFragment2 = (PortraitFragment) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(PortraitFragment2, "this$0");
                ArrayList arrayList3 = (ArrayList) payload;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(arrayList3, "$pured");
                PortraitAdapter PortraitAdapter = PortraitFragment2.adapter;
                PortraitAdapter.getClass();
                // Kind 7 keeps every received template in pending and copies only its head into
                // the shown items.
                ArrayList arrayList4 = PortraitAdapter.pending;
                arrayList4.addAll(arrayList3);
                // First page shows at most 12 templates
                Collection collection = (Collection) arrayList4.subList(0, Math.min(12, arrayList4.size()));
                PortraitAdapter.items.addAll(collection);
                PortraitAdapter.notifyDataSetChanged();
                FragmentPortraitBinding fragmentPortraitBinding = PortraitFragment2.binding;
                if (fragmentPortraitBinding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((LinearLayout) fragmentPortraitBinding.loadingLayout).setVisibility(View.GONE);
            }
            case 8 -> {
                PortraitFragment PortraitFragment3 = (PortraitFragment) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(PortraitFragment3, "this$0");
                RecyclerView recyclerView = (RecyclerView) payload;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(recyclerView, "$recyclerView");
                PortraitAdapter PortraitAdapter2 = PortraitFragment3.adapter;
                // Kind 8 loads more only when the adapter is not busy loading.
                if (!PortraitAdapter2.isLoading) {
                    try {
                        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                        if (layoutManager != null) {
                            int lastVisible = layoutManager.findLastVisibleItemPosition();
                            // Fires when the last visible row is within 8 of the end: with 12
                            // items and row 4 visible, 12 - 4 = 8, so more are requested.
                            if (PortraitAdapter2.items.size() - lastVisible <= 8) {
                                PortraitAdapter2.isLoading = true;
                                PortraitFragment3.requireActivity().runOnUiThread(new app.homeads.DispatchRunnable(PortraitFragment3, 0));
                                PortraitAdapter2.isLoading = false;
                            }
                        }
                    } catch (NullPointerException unused2) {
                    }
                }
            }
            case 9 -> {
                // Kind 9 applies a new seek description to a stream period and then either reports
                // it or finishes preparation.
                final StreamPeriod period = (StreamPeriod) target;
                SeekInfo seekInfo = (SeekInfo) payload;
                // -9223372036854775807L marks an unknown duration
                period.seekInfo = period.streamInfo == null ? seekInfo : new UnseekableInfo(-9223372036854775807L);
                // The duration is always read from the given seekInfo, even when the stored
                // description was replaced above.
                period.durationUs = seekInfo.getDurationUs();
                // The period counts as live only when its length is not known and the given
                // duration is unknown.
                period.isLive = !period.lengthKnown && seekInfo.getDurationUs() == -9223372036854775807L;
                period.dataType = period.isLive ? 7 : 1;
                // Once prepared, a change is reported to the listener; before that,
                // maybeFinishPrepare takes over.
                if (period.prepared) {
                    final long durationUs = period.durationUs;
                    final boolean seekable = seekInfo.isSeekable();
                    period.listener.onSourceInfoRefreshed(durationUs, seekable, period.isLive);
                } else {
                    period.maybeFinishPrepare();
                }
            }
            case 10 -> {
                ProfileInstallerInitializer profileInstallerInitializer = (ProfileInstallerInitializer) target;
                profileInstallerInitializer.getClass();
                // From API 28 an async handler on the main looper is used; older versions get a
                // plain main-looper handler.
                Handler handler = Build.VERSION.SDK_INT >= 28 ? HandlerFactory.createAsync(Looper.getMainLooper()) : new Handler(Looper.getMainLooper());
                // Math.max(1000, 1) is 1000, so the delay comes out between 5000 and 5999 ms.
                int delay = new Random().nextInt(Math.max(1000, 1));
                handler.postDelayed(new ProfileWriteTask((Context) payload, 0), delay + 5000);
            }
            // Kind 11 hands the loaded Typeface to its callback.
            case 11 -> ((FontCallback) target).onFontRetrieved((Typeface) payload);
            case 12 -> {
                UploadJob uploadJob = (UploadJob) target;
                uploadJob.getClass();
                try {
                    UploadConfig uploadConfig = uploadJob.config;
                    Priority priority = Priority.HIGHEST;
                    // Kind 12 sends the job's destination at the highest priority.
                    Destination destination = ((Destination) uploadConfig.destination).withPriority(priority);
                    UploadRuntime.getInstance().uploader.upload(destination, 1);
                } catch (Exception unused3) {
                }
                ((CountDownLatch) payload).countDown();
            }
            case 13 -> {
                VideoEventDispatcher videoDispatcher = (VideoEventDispatcher) target;
                videoDispatcher.getClass();
                PlayerImpl playerImpl = videoDispatcher.listener.player;
                // Kind 13 stores the new size on the player first, so listeners that read it back
                // get the new value.
                VideoSize videoSize = playerImpl.videoSize = (VideoSize) payload;
                VideoSizeEvent videoSizeEvent = new VideoSizeEvent(videoSize);
                // Sent with event id 25 so every player listener gets a VideoSizeEvent.
                playerImpl.listeners.sendEvent(25, videoSizeEvent);
            }
            case 14 -> {
                VideoEventDispatcher analyticsDispatcher = (VideoEventDispatcher) target;
                DecoderCounters decoderStats = (DecoderCounters) payload;
                synchronized (decoderStats) {
                }
                // Kind 14 sends the decoder counters as an analytics event for whichever period is
                // playing at that moment.
                MetricsCollector collector = analyticsDispatcher.listener.player.analytics;
                MediaPeriodId mediaPeriodId = (MediaPeriodId) collector.periodTracker.playingPeriod;
                EventTime eventTime = collector.eventTimeFor(mediaPeriodId);
                // Event id 1020 and the code 6 in AnalyticsEvent are passed as they stand.
                collector.send(eventTime, 1020, new AnalyticsEvent(eventTime, decoderStats, 6));
            }
            case 15 -> {
                TextureSurfaceHolder surfaceHolder = (TextureSurfaceHolder) target;
                SurfaceTexture surfaceTexture = (SurfaceTexture) payload;
                // Kind 15 keeps the old texture and surface so they can be released once the swap
                // is done.
                SurfaceTexture surfaceTexture2 = surfaceHolder.texture;
                Surface surface = surfaceHolder.surface;
                Surface surface2 = new Surface(surfaceTexture);
                surfaceHolder.texture = surfaceTexture;
                surfaceHolder.surface = surface2;
                Iterator<PlayerListener> it2 = ((CopyOnWriteArrayList<PlayerListener>) surfaceHolder.listeners).iterator();
                while (it2.hasNext()) {
                    // Every listener's player is moved to the new surface before the old objects
                    // are released, so no player is left drawing into a released surface.
                    it2.next().player.setVideoSurface(surface2);
                }
                // The holder may have had no texture or surface yet, so each release is guarded by
                // a null check.
                if (surfaceTexture2 != null) {
                    surfaceTexture2.release();
                }
                if (surface != null) {
                    surface.release();
                }
            }
            // Kind 16 passes the intent on to its handler.
            case 16 -> ((IntentHandler) target).handle((Intent) payload);
            case 17 -> {
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) payload;
                ResultProvider resultProvider = (ResultProvider) target;
                try {
                    // Kind 17 completes the task source exactly once: with the provider's value,
                    // or with the exception it threw.
                    taskCompletionSource.setResult(resultProvider.get());
                } catch (Exception e2) {
                    taskCompletionSource.setException(e2);
                }
            }
            // Kinds 18 to 28 and the default only forward target and payload, cast as each helper
            // expects, to static helpers in the ad libraries.
            case 18 -> AppLovinFullscreenActivity.b(
                    (AppLovinFullscreenActivity) target,
                    (Long) payload
            );
            case 19 -> com.applovin.impl.adview.a_2.o(
                    (com.applovin.impl.adview.a_2) target,
                    (com.applovin.sdk.AppLovinAd) payload
            );
            case 20 -> com.applovin.impl.adview.a_2.a((com.applovin.impl.adview.a_2) target, (MotionEvent) payload);
            case 21 -> com.applovin.impl.adview.a_2.t(
                    (com.applovin.impl.adview.a_2) target,
                    (WebView) payload
            );
            case 22 -> com.applovin.impl.sdk.nativeAd.b_2.e(
                    (com.applovin.impl.sdk.nativeAd.b_2) target,
                    (AppLovinNativeAdImpl) payload
            );
            case 23 -> ImageViewUtils.b((ImageView) target, (Bitmap) payload);
            case 24 -> AppLovinAdapterAdViewListener.a(
                    (AppLovinAdapterAdViewListener) target,
                    (com.applovin.sdk.AppLovinAd) payload
            );
            case 25 -> com.vungle.ads.internal.b_2.b(
                    (Context) target,
                    (String) payload
            );
            case 26 -> com.vungle.ads.internal.network.e_2.a((com.vungle.ads.internal.network.e_2) target, (String) payload);
            case 27 -> com.vungle.ads.internal.platform.a_2.a(
                    (com.vungle.ads.internal.platform.a_2) target,
                    (ResultCallback) payload
            );
            case 28 -> com.vungle.ads.internal.ui.e_2.b((com.vungle.ads.internal.ui.e_2) target, (WebView) payload);
            // Any kind not listed, including negative values and values above 28, ends up here and
            // is treated as a Context and util payload.
            default -> com.vungle.ads.internal.util.a_2.b((Context) target, (com.vungle.ads.internal.util.a_2) payload);
        }
    }
}

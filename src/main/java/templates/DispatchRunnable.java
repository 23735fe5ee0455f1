package templates;

import analytics.EventCollector;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Pair;
import android.view.AttachedSurfaceControl;
import android.view.SurfaceView;

import androidx.emoji2.text.DefaultEmojiCompatConfig;
import androidx.emoji2.text.EmojiCompat;
import androidx.fragment.app.FragmentActivity;

import app.loader.EventDispatcher;

import app.preview.DecodeActivity;

import app.tasks.TaskRunner;

import androidx.media3.common.util.Assertions;

import com.google.common.collect.ImmutableList;

import com.applovin.impl.sdk.x_2;
import com.applovin.sdk.AppLovinPostbackListener;
import com.belsavan.templateforaveeplayer.ui.downloadedtemp.LoadedTemplateFragment;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.vungle.ads.internal.load.c_2$a;
import com.vungle.ads.internal.util.l_2;

import emoji.EmojiLoader;

import androidx.emoji2.text.EmojiLoaderBridge;

import handles.SourceHandle;

import androidx.emoji2.text.FontRequestEmojiCompatConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.ThreadPoolExecutor;

import lambdas.PostRunnable;

import listeners.ListenerEntry;

import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId;
import androidx.media3.exoplayer.source.MediaSourceEventListener;

import messaging.IntentProcessor;

import androidx.media3.common.Player;

import player.TracksListener;

import support.SettingsBinding;

import android.view.SurfaceControl;

import surfacesync.SurfaceSyncHelper;
import android.window.SurfaceSyncGroup;

/**
 * Runs one of several unrelated jobs chosen by mode. The casts of first, second and third depend
 * on it, so a mode paired with the wrong objects throws ClassCastException.
 */
public final class DispatchRunnable implements Runnable {

    public final int mode;
    public final Object first;
    public final Object second;
    public final Object third;

    public DispatchRunnable(Object first, Object second, Object third, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:

                Context context = (Context) first;
                FragmentActivity activity = (FragmentActivity) second;
                LoadedTemplateFragment fragment = (LoadedTemplateFragment) third;
                ArrayList fileList1 = new ArrayList();

                // listFiles returns null when the directory cannot be read, and then the list
                // stays empty.
                File[] listFiles = context.getApplicationContext().getFilesDir().listFiles();

                if (listFiles != null) {
                    for (File singlefile : listFiles) {
                        String fileName = singlefile.getName();
                        // Only plain, non-hidden files ending in ".viz" count as templates.
                        if (fileName.endsWith(".viz") && !singlefile.isDirectory() && !singlefile.isHidden()) {
                            fileList1.add(singlefile.getName());

                        }
                    }
                }

                try {
                    // The list is built on this background thread and handed to the fragment on
                    // the UI thread. A null activity throws here, and the result is then dropped.
                    activity.runOnUiThread(new TaskRunner(3, fragment, fileList1));
                } catch (NullPointerException unused) {
                    // the activity is no longer available
                }
                break;
            case 1:
                EventDispatcher dispatcher = (EventDispatcher) this.first;
                int i = dispatcher.windowIndex;
                MediaSourceEventListener listener = (MediaSourceEventListener) this.second;
                MediaLoadData loadData = (MediaLoadData) this.third;
                listener.onDownstreamFormatChanged(i, dispatcher.mediaPeriodId, loadData);
                break;
            case 2:
                EmojiLoader emojiLoader = (EmojiLoader) this.first;
                EmojiCompat.MetadataRepoLoaderCallback adHolder = (EmojiCompat.MetadataRepoLoaderCallback) this.second;
                ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) this.third;
                emojiLoader.getClass();
                try {
                    FontRequestEmojiCompatConfig config = DefaultEmojiCompatConfig.create(emojiLoader.context);
                    // A missing config is turned into an exception, so it takes the same failure
                    // path as any other error below.
                    if (config == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    // The executor is assigned while holding the loader's lock object.
                    config.setLoadingExecutor(threadPoolExecutor);
                    EmojiLoaderBridge.load(config, adHolder, threadPoolExecutor);
                } catch (Throwable th) {
                    // Any failure, including a missing font provider, is reported to adHolder, and
                    // the executor is shut down so its threads do not linger.
                    adHolder.onFailed(th);
                    threadPoolExecutor.shutdown();
                }
                break;
            case 3:
                Intent intent = (Intent) this.second;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.third;
                IntentProcessor intentProcessor = (IntentProcessor) this.first;
                intentProcessor.getClass();
                try {
                    intentProcessor.handleIntent(intent);
                } finally {
                    // The task is always completed, even when handling the intent throws. Waiters
                    // are never left pending, and the exception still propagates.
                    taskCompletionSource.setResult(null);
                }
                break;
            case 4:
                com.applovin.impl.adview.a_2.n((com.applovin.impl.adview.a_2) this.first, (String) this.second, (String) this.third);
                break;
            case 5:
                com.applovin.impl.sdk.network.b_2.f((com.applovin.impl.sdk.network.b_2) this.first,
                        (com.applovin.impl.sdk.network.d_2) this.second, (AppLovinPostbackListener) this.third);
                break;
            case 6:
                com.vungle.ads.internal.downloader.h.a((com.vungle.ads.internal.downloader.h) this.first,
                        (com.vungle.ads.internal.downloader.i_2) this.second, (com.vungle.ads.internal.downloader.g_2) this.third);
                break;
            case 7:
                com.vungle.ads.internal.load.c_2.a((l_2) this.first, (com.vungle.ads.internal.downloader.k_2) this.second,
                        (com.vungle.ads.internal.executor.e_2) this.third);
                break;
            case 8:
                c_2$a.b((File) this.first, (File) this.second, (File) this.third);
                break;
            case 9:
                c_2$a.a((com.vungle.ads.internal.downloader.a_2) this.first, (com.vungle.ads.internal.downloader.i_2) this.second,
                        (File) this.third);
                break;
            case 10:
                com.vungle.ads.internal.network.e_2.b((com.vungle.ads.internal.network.e_2) this.first, (String) this.second,
                        (String) this.third);
                break;
            case 11:
                SurfaceSyncHelper syncHelper = (SurfaceSyncHelper) this.first;
                syncHelper.getClass();

                AttachedSurfaceControl rootSurfaceControl = ((SurfaceView) this.second).getRootSurfaceControl();
                // Without a root surface control nothing is synced, and the runnable in third
                // never runs.
                if (rootSurfaceControl != null) {
                    // checkState fails if the root surface cannot join the new sync group. The
                    // runnable runs only after it has joined.
                    Assertions.checkState((syncHelper.syncGroup = new SurfaceSyncGroup("exo-sync-b-334901521")).add(rootSurfaceControl, new x_2(6)));
                    ((Runnable) this.third).run();
                    rootSurfaceControl.applyTransactionOnDraw(new SurfaceControl.Transaction());
                }
                break;
            case 12:
                TracksListener tracksListener = (TracksListener) this.first;
                ImmutableList periods = ((ImmutableList.Builder) this.second).build();
                EventCollector collector = tracksListener.collector;
                Player player = collector.player;
                player.getClass();
                SettingsBinding settingsBinding = collector.queueTracker;
                settingsBinding.getClass();
                settingsBinding.queue = ImmutableList.copyOf(periods);
                // For an empty period list the playing and reading periods keep their previous
                // values.
                if (!periods.isEmpty()) {
                    settingsBinding.playingPeriod = (MediaPeriodId) periods.get(0);
                    MediaPeriodId readingPeriod = (MediaPeriodId) this.third;
                    readingPeriod.getClass();
                    settingsBinding.readingPeriod = readingPeriod;
                }
                // The current period is resolved only when none is set yet.
                if (settingsBinding.currentPeriod == null) {
                    settingsBinding.currentPeriod = SettingsBinding.resolvePeriod(player, (ImmutableList) settingsBinding.queue, settingsBinding.playingPeriod, settingsBinding.period);
                }
                settingsBinding.update(player.getCurrentTimeline());
                break;
            case 13:
                EventCollector collector2 = (EventCollector) ((SourceHandle) ((ListenerEntry) this.first).handle).eventCollector;
                Pair pair = (Pair) this.second;
                collector2.onLoadEvent((Integer) pair.first, (MediaPeriodId) pair.second, (MediaLoadData) this.third);
                break;
            // Every mode above 13 lands here.
            default:
                DecodeActivity activity2 = (DecodeActivity) this.first;
                Handler new_handler = (Handler) this.third;
                String path_from_intent = (String) this.second;
                String decoded_path = DecodeActivity.decodeChunked(path_from_intent, false);
                // The decoded path is posted back through the handler rather than used on this
                // thread.
                new_handler.post(new PostRunnable(10, activity2, decoded_path));

        }
    }
}

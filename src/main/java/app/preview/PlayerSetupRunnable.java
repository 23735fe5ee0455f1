/*
 * Runnable for the template preview screen, where an integer action picks the job. Action 0 sleeps
 * 1.5 seconds on the calling thread and then posts action 1 to the UI thread. Action 1 builds the
 * player once per preview, guarded by playerInitialized. It forms the media URL from the base URL,
 * the template value and the webm suffix, then plays it through a progressive source backed by a
 * shared disk cache. It also shows the content layout, attaches two listeners and the player view,
 * and starts looping playback. Any other action shows the interstitial ad held by AdHolder, if one
 * is held.
 */
package app.preview;

import ads.AdHolder;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.common.MediaItem;
import androidx.media3.database.StandaloneDatabaseProvider;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.datasource.cache.CacheDataSource;
import androidx.media3.datasource.cache.CacheKeyFactory;
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor;
import androidx.media3.datasource.cache.SimpleCache;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.extractor.DefaultExtractorsFactory;
import androidx.media3.ui.PlayerView;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.belsavan.templateforaveeplayer.TemplatePreView;

import databinding.PreviewBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;


import com.google.common.collect.ImmutableList;

public final class PlayerSetupRunnable implements Runnable {
    public final TemplatePreView view;
    /**
     * Action code for run: 0 delays, 1 builds the player, and any other value shows the
     * interstitial.
     */
    public final int progressRunnable;
    /** Shared media cache of the process, made on first use. */
    private static SimpleCache mediaCache;

    public PlayerSetupRunnable(TemplatePreView templatePreView, int action) {
        this.progressRunnable = action;
        this.view = templatePreView;
    }

    @Override
    public final void run() {
        switch (this.progressRunnable) {
            case 0: {
                int ignored = TemplatePreView.defaultZero;
                TemplatePreView preview = this.view;
                P5.h.e(preview, "this$0");
                // Wait 1.5 s, then set up the player on the UI thread
                try {
                    Thread.sleep(1500);
                } catch (InterruptedException e) {
                    // An interrupt during the delay is rethrown unchecked, so action 1 is never
                    // posted in that case.
                    throw sneakyThrow(e);
                }
                preview.runOnUiThread(new PlayerSetupRunnable(preview, 1));
                return;
            }
            case 1: {
                int ignored = TemplatePreView.defaultZero;
                TemplatePreView preview = this.view;
                P5.h.e(preview, "this$0");
                if (!preview.playerInitialized) {
                    StringBuilder builder = new StringBuilder();
                    builder.append((String) preview.baseUrl.getValue());
                    TemplateData templateData = preview.getTemplateData();
                    builder.append(templateData != null ? templateData.value : null);
                    builder.append(preview.webmSuffix);
                    // Only spaces are percent-encoded here; for example, a template value of "My
                    // Clip" becomes "My%20Clip" in the URL. A null TemplateData appends the text
                    // "null".
                    MediaItem mediaItem = MediaItem.fromUri(builder.toString().replace(" ", "%20"));
                    ExoPlayer.Builder playerBuilder = new ExoPlayer.Builder(preview);
                    preview.playbackController = playerBuilder.build();
                    ImmutableList mediaItems = ImmutableList.of(mediaItem);
                    ExoPlayer createdPlayer = preview.playbackController;
                    if (createdPlayer != null) {
                        ArrayList arrayList = new ArrayList();
                        for (int index = 0; index < mediaItems.size(); index++) {
                            arrayList.add(new DefaultMediaSourceFactory(preview).createMediaSource((MediaItem) mediaItems.get(index)));
                        }
                        createdPlayer.setMediaSources(arrayList);
                    }
                    ExoPlayer repeatingPlayer = preview.playbackController;
                    if (repeatingPlayer != null) {
                        // Mode 1 is Player.REPEAT_MODE_ONE, which loops the single item.
                        repeatingPlayer.setRepeatMode(1);
                    }
                    // Reads go to the cache first and fall back to plain HTTP for ranges that are
                    // not cached.
                    CacheDataSource.Factory dataSourceFactory = new CacheDataSource.Factory();
                    dataSourceFactory.setUpstreamDataSourceFactory(new DefaultHttpDataSource.Factory());
                    // Shared 100 MB media cache, created once
                    if (mediaCache == null) {
                        // 104857600 bytes is 100 MB, and the least recently used content is
                        // evicted beyond that. SimpleCache locks its folder to a single instance,
                        // so building a second one on "media" for the next preview would throw;
                        // keeping it in the static field avoids that.
                        mediaCache = new SimpleCache(new File(preview.getCacheDir(), "media"), new LeastRecentlyUsedCacheEvictor(104857600), new StandaloneDatabaseProvider(preview.getApplicationContext()));
                    }
                    SimpleCache cache = mediaCache;
                    P5.h.b(cache);
                    dataSourceFactory.setCache(cache);
                    dataSourceFactory.setCacheKeyFactory(CacheKeyFactory.DEFAULT);
                    // With this flag, a cache read error makes the rest of the request go to the
                    // network instead of failing playback.
                    dataSourceFactory.setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR);
                    // The progressive factory reads the container directly with the default
                    // extractors, and those include WebM.
                    MediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory, new DefaultExtractorsFactory()).createMediaSource(mediaItem);
                    P5.h.d(mediaSource, "mediaSourceFactory.createMediaSource(mediaItem)");
                    PreviewBinding binding = preview.binding;
                    // Setup cannot go on without the view binding; throw null raises a
                    // NullPointerException if the call before it returns.
                    if (binding == null) {
                        P5.h.j("binding");
                        throw null;
                    }
                    ((ConstraintLayout) binding.content).setVisibility(View.VISIBLE);
                    ExoPlayer listenedPlayer = preview.playbackController;
                    if (listenedPlayer != null) {
                        // Listeners built with 0 and with 1 are both added, so this player ends up
                        // with two.
                        listenedPlayer.addListener(new PlayerEventListener(preview, 0));
                    }
                    ExoPlayer repeatPlayer = preview.playbackController;
                    if (repeatPlayer != null) {
                        repeatPlayer.setRepeatMode(1);
                    }
                    ExoPlayer player = preview.playbackController;
                    if (player != null) {
                        List singletonList = Collections.singletonList(mediaSource);
                        // This replaces any media sources set earlier, so playback uses the cached
                        // progressive source.
                        player.setMediaSources(singletonList);
                        player.setPlayWhenReady(true);
                        // Playback starts 5000 ms into the clip. Because playWhenReady is set
                        // before prepare, it begins as soon as enough data is buffered.
                        player.seekTo(5000);
                        player.prepare();
                        PreviewBinding playerBinding = preview.binding;
                        if (playerBinding == null) {
                            P5.h.j("binding");
                            throw null;
                        }
                        ((PlayerView) playerBinding.playerView).setPlayer(player);
                        player.addListener(new PlayerEventListener(preview, 1));
                    }
                    // The flag is set only after the whole setup, so a later action-1 run on this
                    // preview does nothing.
                    preview.playerInitialized = true;
                    return;
                }
                return;
            }
            case 2: {
                TemplatePreView preview = this.view;
                P5.h.e(preview, "this$0");
                MaxInterstitialAd interstitialAd = AdHolder.maxInterstitialAd;
                if (interstitialAd != null) {
                    interstitialAd.showAd(preview);
                    return;
                }
                return;
            }
            // Every action other than 0, 1 and 2 arrives here and does the same as action 2.
            default: {
                TemplatePreView preview = this.view;
                P5.h.e(preview, "this$0");
                MaxInterstitialAd interstitialAd = AdHolder.maxInterstitialAd;
                if (interstitialAd != null) {
                    interstitialAd.showAd(preview);
                    return;
                }
                return;
            }
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original exception is thrown unchanged. The
        // RuntimeException return type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}

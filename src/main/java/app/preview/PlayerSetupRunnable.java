package app.preview;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.belsavan.templateforaveeplayer.TemplatePreView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import k4.d0_2;

/**
 * One runnable covers several actions. Action 0 sleeps then posts action 1 to the UI thread, and
 * action 1 builds and starts the player once. Every other value shows the interstitial ad when the
 * static field holds one.
 */
public final class PlayerSetupRunnable implements Runnable {
    public final TemplatePreView view;
    public final int progressRunnable;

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
                    // Interruption is rethrown unchecked, so action 1 is never posted in that
                    // case.
                    throw sneakyThrow(e);
                }
                preview.runOnUiThread(new PlayerSetupRunnable(preview, 1));
                return;
            }
            case 1: {
                int ignored = TemplatePreView.defaultZero;
                TemplatePreView preview = this.view;
                P5.h.e(preview, "this$0");
                // This flag makes repeated posts of action 1 do nothing after the first setup.
                if (!preview.playerInitialized) {
                    StringBuilder builder = new StringBuilder();
                    builder.append((String) preview.baseUrl.getValue());
                    TemplateData templateData = preview.getTemplateData();
                    builder.append(templateData != null ? templateData.value : null);
                    builder.append(preview.webmSuffix);
                    // Spaces become %20 in the URL. A null TemplateData makes StringBuilder append
                    // the text "null" in place of the name.
                    o0.y_2 mediaItem = o0.y_2.a(W5.n_2.u0(builder.toString(), " ", "%20"));
                    x0.n_2 playerBuilder = new x0.n_2(preview);
                    r0.b_2.j(!playerBuilder.s);
                    playerBuilder.s = true;
                    preview.playbackController = new x0.B_2(playerBuilder);
                    d0_2 mediaItems = k4.J_2.q(mediaItem);
                    x0.B_2 createdPlayer = preview.playbackController;
                    if (createdPlayer != null) {
                        createdPlayer.d0();
                        ArrayList arrayList = new ArrayList();
                        for (int index = 0; index < mediaItems.f; index++) {
                            arrayList.add(createdPlayer.t.c((o0.y_2) mediaItems.get(index)));
                        }
                        createdPlayer.R(arrayList);
                    }
                    x0.B_2 repeatingPlayer = preview.playbackController;
                    if (repeatingPlayer != null) {
                        repeatingPlayer.U(1);
                    }
                    C4.p_2 dataSourceFactory = new C4.p_2(8);
                    dataSourceFactory.f = new u0.q_2();
                    // Shared 100 MB media cache, created once
                    if (android.support.v4.media.session.b_2.f == null) {
                        // 104857600 bytes is 100 × 1024 × 1024, kept in the "media" folder of the
                        // cache dir. The static field is process-wide, so later calls reuse this
                        // first instance.
                        android.support.v4.media.session.b_2.f = new v0.s_2(new File(preview.getCacheDir(), "media"), new v0.p_2(104857600), new t0.a_2(preview.getApplicationContext(), "exoplayer_internal.db", null, 1));
                    }
                    v0.s_2 cache = android.support.v4.media.session.b_2.f;
                    P5.h.b(cache);
                    dataSourceFactory.d = cache;
                    dataSourceFactory.g = new b3.b_2(3);
                    dataSourceFactory.c = true;
                    E0.a_2 mediaSource = new E0.m_2(dataSourceFactory, new K0.l_2()).c(mediaItem);
                    P5.h.d(mediaSource, "mediaSourceFactory.createMediaSource(mediaItem)");
                    c4.j_2 binding = preview.binding;
                    if (binding == null) {
                        P5.h.j("binding");
                        throw null;
                    }
                    ((ConstraintLayout) binding.l).setVisibility(0);
                    x0.B_2 listenedPlayer = preview.playbackController;
                    if (listenedPlayer != null) {
                        listenedPlayer.o.a(new PlayerEventListener(preview, 0));
                    }
                    x0.B_2 repeatPlayer = preview.playbackController;
                    if (repeatPlayer != null) {
                        repeatPlayer.U(1);
                    }
                    x0.B_2 player = preview.playbackController;
                    if (player != null) {
                        player.d0();
                        List singletonList = Collections.singletonList(mediaSource);
                        player.d0();
                        player.R(singletonList);
                        player.T(true);
                        player.k(5000, 0, false);
                        player.N();
                        c4.j_2 playerBinding = preview.binding;
                        if (playerBinding == null) {
                            P5.h.j("binding");
                            throw null;
                        }
                        ((PlayerView) playerBinding.b).setPlayer(player);
                        player.o.a(new PlayerEventListener(preview, 1));
                    }
                    // The flag is set even when playbackController is null, so setup is not
                    // retried.
                    preview.playerInitialized = true;
                    return;
                }
                return;
            }
            case 2: {
                TemplatePreView preview = this.view;
                P5.h.e(preview, "this$0");
                MaxInterstitialAd interstitialAd = G6.b_2.f;
                if (interstitialAd != null) {
                    interstitialAd.showAd(preview);
                    return;
                }
                return;
            }
            // Any action other than 0, 1 and 2 behaves exactly like action 2.
            default: {
                TemplatePreView preview = this.view;
                P5.h.e(preview, "this$0");
                MaxInterstitialAd interstitialAd = G6.b_2.f;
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
        throw (T) thrown;
    }
}

/*
 * Handles clicks on the template preview screen, with kind choosing among four actions on the
 * shared TemplatePreView: kind 0 uses the template, kind 1 shows an interstitial ad, kind 2
 * forwards a back press, and any other kind dismisses the preview's dialog. Kinds 0 and 1 both
 * show the dialog first and attach a DialogDismissListener tagged 1 or 2. They then set the
 * useTemplate and watchAd flags on the preview, which other code reads. Ads come from the static
 * AdHolder, and the AdMob interstitial is tried before the MAX one.
 */
package app.preview;

import android.app.Dialog;
import android.view.View;

import ads.AdHolder;

import admob.InterstitialLoader;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.belsavan.templateforaveeplayer.TemplatePreView;
import com.belsavan.templateforaveeplayer.ui.downloadedtemp.LoadedTemplateFragment;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import maxads.InterstitialListener;

import androidx.appcompat.app.AlertDialog;

/**
 * kind is fixed at construction and picks the branch in onClick; preview is the activity every
 * branch acts on.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final TemplatePreView preview;

    public ActionClickListener(TemplatePreView view, int i) {
        kind = i;
        preview = view;
    }

    @Override
    public final void onClick(View view) {
        // Stays null, so when the preview has no TemplateData the StringBuilder appends the text
        // "null" and the download name becomes "null.viz".
        String s = null;
        TemplatePreView preview = this.preview;
        switch (kind) {
            case 0:
                {
                    int i = TemplatePreView.defaultZero;
                    // showDialog runs first so the listener below goes on the dialog it leaves in
                    // preview.dialog; a null dialog simply gets no listener.
                    preview.showDialog();
                    Dialog dialog = preview.dialog;
                    if (dialog != null) {
                        dialog.setOnDismissListener(new DialogDismissListener(preview, 1));
                    }
                    preview.useTemplate = true;
                    // With rewardGranted set, the download goes straight through
                    // LoadedTemplateFragment with the preview passed twice, and the dialog is then
                    // closed. Without it, the download starts now unless an ad is on screen, in
                    // which case only downloadPending is set.
                    if (preview.rewardGranted) {
                        LoadedTemplateFragment fragment = new LoadedTemplateFragment();
                        StringBuilder builder = new StringBuilder();
                        TemplateData data = preview.getTemplateData();
                        // The name gets a ".viz" suffix, e.g. a template named "beach" is
                        // requested as "beach.viz".
                        fragment.downloadTemplate(builder.append(data != null ? data.name : s).append(".viz").toString(), preview, preview);
                        AlertDialog currentDialog = preview.dialog;
                        if (currentDialog != null) {
                            currentDialog.dismiss();
                        }
                    } else if (!AdHolder.isShowingAd) {
                        preview.startDownload();
                    } else {
                        preview.downloadPending = true;
                    }
                    return;
                }
            case 1:
                {
                    int i = TemplatePreView.defaultZero;
                    preview.showDialog();
                    Dialog dialog = preview.dialog;
                    if (dialog != null) {
                        dialog.setOnDismissListener(new DialogDismissListener(preview, 2));
                    }
                    preview.useTemplate = false;
                    preview.watchAd = true;
                    // AdMob takes priority: its callback is cleared, replaced with a
                    // FullScreenCallback tagged 1, and the ad is shown over the preview.
                    // AdHolder.interstitialAd is reread and null-checked before each of these
                    // steps.
                    InterstitialAd admobAd = AdHolder.interstitialAd;
                    if (admobAd != null) {
                        admobAd.setFullScreenContentCallback(null);
                        InterstitialAd admobAd1 = AdHolder.interstitialAd;
                        if (admobAd1 != null) {
                            admobAd1.setFullScreenContentCallback(new FullScreenCallback(preview, 1));
                        }
                        InterstitialAd admobAd2 = AdHolder.interstitialAd;
                        if (admobAd2 != null) {
                            admobAd2.show(preview);
                        }
                    } else {
                        MaxInterstitialAd maxAd = AdHolder.maxInterstitialAd;
                        if (maxAd != null) {
                            // A ready MAX ad gets a fresh InterstitialListener and is shown only
                            // if it is still ready at that point; a MAX ad that is not ready only
                            // gets the listener and is not shown here.
                            if (maxAd.isReady()) {
                                MaxInterstitialAd maxAd1 = AdHolder.maxInterstitialAd;
                                if (maxAd1 != null) {
                                    maxAd1.setListener(null);
                                }
                                MaxInterstitialAd maxAd2 = AdHolder.maxInterstitialAd;
                                if (maxAd2 != null) {
                                    maxAd2.setListener(new InterstitialListener(preview));
                                }
                                MaxInterstitialAd maxAd3 = AdHolder.maxInterstitialAd;
                                if (maxAd3 != null && maxAd3.isReady()) {
                                    MaxInterstitialAd maxAd4 = AdHolder.maxInterstitialAd;
                                    if (maxAd4 != null) {
                                        maxAd4.showAd(preview);
                                    }
                                }
                            } else {
                                MaxInterstitialAd maxAd1 = AdHolder.maxInterstitialAd;
                                if (maxAd1 != null) {
                                    maxAd1.setListener(null);
                                }
                                MaxInterstitialAd maxAd2 = AdHolder.maxInterstitialAd;
                                if (maxAd2 != null) {
                                    maxAd2.setListener(new InterstitialListener(preview));
                                }
                            }
                        } else {
                            // With neither ad present, the preview is told through onAdUnavailable
                            // and a new AdMob interstitial load is started for the preview.
                            preview.onAdUnavailable();
                            new InterstitialLoader().load(preview, "ca-app-pub-0000000000000000/0000000000");
                        }
                    }
                    return;
                }
            case 2:
                {
                    int i = TemplatePreView.defaultZero;
                    // Routes through the activity's OnBackPressedDispatcher, so registered back
                    // callbacks run as they would for a real back press.
                    preview.getOnBackPressedDispatcher().onBackPressed();
                    return;
                }
            default:
                {
                    int i = TemplatePreView.defaultZero;
                    AlertDialog currentDialog = preview.dialog;
                    if (currentDialog != null) {
                        currentDialog.dismiss();
                    }
                    return;
                }
        }
    }
}

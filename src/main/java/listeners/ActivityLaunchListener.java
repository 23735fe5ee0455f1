package listeners;

import android.content.Context;
import android.content.Intent;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

import ads.AdHolder;

/**
 * Listener of the MAX interstitial: records when a load ends and, once the ad is closed (or could
 * not be shown), starts the activity the tap asked for (none for a plain preload).
 */
public final class ActivityLaunchListener implements MaxAdListener {
    public final Intent intent;
    public final boolean newTask;
    public final Context context;
    public final int kind;

    public ActivityLaunchListener(Intent intent, boolean newTask, Context context, int kind) {
        this.intent = intent;
        this.newTask = newTask;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        AdHolder.loading = false;
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        AdHolder.isShowingAd = true;
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        AdHolder.isShowingAd = false;
        AdHolder.maxInterstitialAd = null;
        launch();
    }

    @Override
    public void onAdClicked(MaxAd ad) {
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        AdHolder.loading = false;
        AdHolder.maxInterstitialAd = null;
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        AdHolder.maxInterstitialAd = null;
        launch();
    }

    private void launch() {
        if (intent != null) {
            if (newTask) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }
}

// Stand-in for the outside Google Mobile Ads SDK (AdMob): not the real library, only the members this app calls.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd extends FullScreenAd {
    /** The reward this stand-in grants for a watched ad. */
    public static final String REWARD_TYPE = "reward";
    public static final int REWARD_AMOUNT = 1;

    protected RewardedAd(String adUnitId) {
        super(adUnitId);
    }

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        deliver(context, adUnitId, request, callback, RewardedAd::new);
    }

    public RewardItem getRewardItem() {
        return new RewardItem(REWARD_TYPE, REWARD_AMOUNT);
    }

    /** Shows the ad; the reward is reported while it is shown, before the dismissal. */
    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        present(activity, () -> {
            if (listener != null) listener.onUserEarnedReward(getRewardItem());
        });
    }
}

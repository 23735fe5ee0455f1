package ads;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

/**
 * The one shared ad state of the app (read under the names ads.AdHolder, app.ads.AdHolder,
 * config.AdHolder, ads.AdManager, ads.AdsConfig and G6.b_2 in the code).
 */
public final class AdHolder {
    /** Country of the default locale, taken at start-up; decides the ad network. */
    public static String country;
    /** AppLovin MAX instead of AdMob (set at start-up for country RU). */
    public static boolean useAppLovin;
    /** A load (interstitial or rewarded) is running; no second one is started meanwhile. */
    public static boolean loading;
    /** A full-screen ad is on screen. */
    public static boolean isShowingAd;
    /** Loaded AdMob interstitial, until it is shown. */
    public static InterstitialAd interstitialAd;
    /** Loaded AdMob rewarded ad, until it is shown. */
    public static RewardedAd rewardedAd;
    /** MAX interstitial instance, until it is shown. */
    public static MaxInterstitialAd maxInterstitialAd;
    /** MAX rewarded instance, until it is shown. */
    public static MaxRewardedAd maxRewardedAd;
    /** Target of the preview's link button; the button is shown only when this is set. */
    public static String linkUrl;

    private AdHolder() {}
}

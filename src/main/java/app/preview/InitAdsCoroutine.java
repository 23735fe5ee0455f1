/*
 * Sets up the shared downloader configuration, then starts loading a rewarded ad and requests an
 * interstitial for the preview screen. The rewarded ad comes from AppLovin MAX when
 * AdHolder.useAppLovin is set, and otherwise from AdMob through LoadRewardedAdCoroutine on the
 * main dispatcher. AdHolder.loading guards both paths; it is set here and reset by
 * MaxRewardedListener or RewardedAdLoadCallbackImpl when a load ends. The interstitial request
 * through TemplateListFragment is made on every run, whatever the rewarded path did.
 */
package app.preview;

import ads.AdHolder;
import app.homeads.TemplateListFragment;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.belsavan.templateforaveeplayer.TemplatePreView;
import com.google.android.gms.ads.AdRequest;

import downloader.DefaultHttpClient;
import downloader.DownloadQueue;
import downloader.DownloaderConfig;
import downloader.NoOpDbHelper;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class InitAdsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final TemplatePreView view;

   public InitAdsCoroutine(TemplatePreView view, Continuation completion) {
      super(2, completion);
      this.view = view;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new InitAdsCoroutine(this.view, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      InitAdsCoroutine coroutine = (InitAdsCoroutine) this.create(scope, (Continuation) completion);
      Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      com.bumptech.glide.e_2.d0(result);
      // downloader setup: timeouts, user agent and helpers
      DefaultHttpClient client = new DefaultHttpClient();
      DownloaderConfig settings = DownloaderConfig.instance;
      settings.readTimeout = 20000;
      settings.connectTimeout = 20000;
      settings.userAgent = "PRDownloader";
      settings.httpClient = client;
      settings.dbHelper = new NoOpDbHelper();
      // The queue is initialized only after the shared settings are filled in.
      DownloadQueue.initialize();
      int zero = TemplatePreView.defaultZero;
      TemplatePreView view = this.view;
      if (AdHolder.useAppLovin) {
         // The MAX path also skips loading while a MaxRewardedAd is held; the AdMob path checks
         // only the loading flag.
         if (!AdHolder.loading && AdHolder.maxRewardedAd == null) {
            // Set before the load starts, so a second run in between does not start another load.
            AdHolder.loading = true;
            MaxRewardedAd rewardedAd = MaxRewardedAd.getInstance("YOUR_MAX_REWARDED_AD_UNIT_ID", view.getApplicationContext());
            AdHolder.maxRewardedAd = rewardedAd;
            if (rewardedAd != null) {
               // The listener is attached before loadAd so the load result reaches
               // MaxRewardedListener.
               rewardedAd.setListener(new MaxRewardedListener(view));
            }

            MaxRewardedAd current = AdHolder.maxRewardedAd;
            if (current != null) {
               current.loadAd();
            }
         }
      } else if (!AdHolder.loading) {
         AdHolder.loading = true;
         AdRequest request = new AdRequest.Builder().build();
         // The AdMob load runs on the main dispatcher; this launch returns at once.
         BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadRewardedAdCoroutine(view, request, null));
      }

      (new TemplateListFragment()).requestInterstitial(view, "YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID");
      return Unit.INSTANCE;
   }
}

/*
 * Coroutine body that starts an interstitial load only when AdHolder holds no ad and no load is
 * marked as running. With useAppLovin set, it creates a MaxInterstitialAd for a fixed unit,
 * attaches an ActivityLaunchListener and calls loadAd. Otherwise, it builds a default AdRequest
 * and launches InterstitialLoadCoroutine for the unit id in query on a scope over the IO
 * dispatcher.
 */
package app.homeads;

import android.content.Context;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.bumptech.glide.e_2;
import com.google.android.gms.ads.AdRequest;

import ads.AdHolder;

import base.KotlinUnit;

import continuation.Continuation;

import coroutine.CoroutineDispatchers;
import coroutine.CoroutineLauncher;
import coroutine.CoroutineScope;

import dispatch.IoDispatchers;

import functions.Function2;

import lang.Intrinsics;

import listeners.ActivityLaunchListener;

import kotlinx.coroutines.CoroutineDispatcher;

import suspend.ContinuationImpl;

public final class ShowInterstitialCoroutine extends ContinuationImpl implements Function2 {
  public final TemplateListFragment fragment;
  public final Context context;
  public final String query;
  public ShowInterstitialCoroutine(TemplateListFragment fragment, Context context, String query, Continuation continuation) {
    super(2, continuation);
    this.fragment = fragment;
    this.context = context;
    this.query = query;
  }

  @Override
  public final Continuation create(Continuation continuation, Object obj) {
    Context context = this.context;
    String query = this.query;
    return new ShowInterstitialCoroutine(fragment, context, query, continuation);
  }

  @Override
  public final Object invoke(Object obj, Object continuation) {
    // invoke builds a fresh copy bound to the given continuation and runs the body at once,
    // returning Unit.
    ShowInterstitialCoroutine coroutine = (ShowInterstitialCoroutine) create((Continuation) continuation, (CoroutineScope) obj);
    Object unit = KotlinUnit.INSTANCE;
    coroutine.invokeSuspend(unit);

    return unit;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    e_2.d0(obj);

    if (AdHolder.useAppLovin) {
      // getClass throws NullPointerException when fragment is null, so a missing fragment fails
      // before any shared state is touched.
      fragment.getClass();
      // loading is set before the load starts, so a second call before the ad arrives does
      // nothing. On the Google path, InterstitialLoadCallback clears it on success or failure.
      if (AdHolder.maxInterstitialAd == null && !AdHolder.loading) {
        AdHolder.loading = true;
        AdHolder.maxInterstitialAd = new MaxInterstitialAd("YOUR_MAX_AD_UNIT_ID", context);
        MaxInterstitialAd maxInterstitialAd = AdHolder.maxInterstitialAd;
        // Each step re-reads the shared static field rather than a local copy.
        if (maxInterstitialAd != null) {
          maxInterstitialAd.setListener(null);
        }
        MaxInterstitialAd maxInterstitialAd2 = AdHolder.maxInterstitialAd;
        if (maxInterstitialAd2 != null) {
          maxInterstitialAd2.setListener(new ActivityLaunchListener(null, false, context, 5));
        }
        MaxInterstitialAd maxInterstitialAd3 = AdHolder.maxInterstitialAd;
        if (maxInterstitialAd3 != null) {
          maxInterstitialAd3.loadAd();
        }
      }
    } else {
      fragment.getClass();
      if (AdHolder.interstitialAd == null && !AdHolder.loading) {
        AdHolder.loading = true;
        AdRequest build = new AdRequest.Builder().build();
        Intrinsics.checkNotNullExpressionValue(build, "Builder().build()");
        CoroutineDispatcher defaultDispatcher = CoroutineDispatchers.DEFAULT;
        // Launching on a separate scope lets this body return at once while the load proceeds on
        // the IO dispatcher.
        CoroutineLauncher.launch(CoroutineLauncher.createScope(IoDispatchers.dispatcher), new InterstitialLoadCoroutine(context, query, build, fragment, null));
      }
    }
    return KotlinUnit.INSTANCE;
  }
}

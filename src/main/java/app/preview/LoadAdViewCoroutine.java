/*
 * Prepares a banner load for an AdView: it builds a default AdRequest and launches
 * LoadBannerAdCoroutine with the view and the request on the main dispatcher. invoke runs the body
 * directly through a fresh instance from create and returns Unit. The banner setup itself happens
 * later, after this body has returned.
 */
package app.preview;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class LoadAdViewCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final AdView adView;

   public LoadAdViewCoroutine(AdView adView, Continuation completion) {
      super(2, completion);
      this.adView = adView;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new LoadAdViewCoroutine(this.adView, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      LoadAdViewCoroutine coroutine = (LoadAdViewCoroutine) this.create(scope, (Continuation) completion);
      Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      com.bumptech.glide.e_2.d0(result);
      AdRequest request = new AdRequest.Builder().build();
      // Work on the AdView is moved to the main thread, where Android views are to be touched.
      BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadBannerAdCoroutine(this.adView, request, null));
      return Unit.INSTANCE;
   }
}

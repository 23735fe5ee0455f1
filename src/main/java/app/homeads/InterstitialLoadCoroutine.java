/*
 * Coroutine body that loads a Google interstitial for the unit id held in query;
 * ShowInterstitialCoroutine launches it on an IO-dispatched scope. It hands InterstitialAd.load a
 * new InterstitialLoadCallback, and the outcome arrives later through that callback, which stores
 * the ad in AdHolder and clears the loading flag.
 */
package app.homeads;

import android.content.Context;

import com.bumptech.glide.e_2;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import base.KotlinUnit;

import continuation.Continuation;

import coroutine.CoroutineScope;

import functions.Function2;

import suspend.ContinuationImpl;

public final class InterstitialLoadCoroutine extends ContinuationImpl implements Function2 {
	public final Context context;
	public final String query;
	public final AdRequest request;
	public final TemplateListFragment fragment;

	public InterstitialLoadCoroutine(Context context, String query, AdRequest request, TemplateListFragment fragment, Continuation continuation) {
		super(2, continuation);
		this.context= context;
		this.query = query;
		this.request = request;
		this.fragment = fragment;
	}

	@Override
	public final Continuation create(Continuation continuation, Object obj) {
		AdRequest request = this.request;
    TemplateListFragment fragment = this.fragment;
    return new InterstitialLoadCoroutine(context, query, request, fragment, continuation);
	}

	@Override
	public final Object invoke(Object obj, Object continuation) {
		// invoke builds a fresh copy bound to the given continuation and runs its body at once;
		// the body never suspends, so Unit is returned.
		InterstitialLoadCoroutine coroutine = (InterstitialLoadCoroutine) create((Continuation) continuation, (CoroutineScope) obj);
		Object unit = KotlinUnit.INSTANCE;
		coroutine.invokeSuspend(unit);
		return unit;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		e_2.d0(obj);
    Context context = this.context;
    InterstitialLoadCallback extended = new InterstitialLoadCallback(this.fragment, context);
    // The callback compares this id with the fallback unit id, so a failed fallback load is not
    // retried again.
    extended.unitId = query;
    AdRequest adRequest = this.request;
    InterstitialAd.load(context, query, adRequest, extended);
    return KotlinUnit.INSTANCE;
	}
}

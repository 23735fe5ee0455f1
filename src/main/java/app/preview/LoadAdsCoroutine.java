/*
 * Coroutine body that asks the main activity to initialize ads. invoke uses create to build a
 * fresh instance for the same activity and runs invokeSuspend with Unit. The body never suspends,
 * so initializeAds runs to completion on whatever dispatcher the caller launched it on, and the
 * result is Unit.
 */
package app.preview;

import com.belsavan.templateforaveeplayer.NavigationMainActivty;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;


public final class LoadAdsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NavigationMainActivty activity;

    public LoadAdsCoroutine(NavigationMainActivty activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadAdsCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((LoadAdsCoroutine) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        com.bumptech.glide.e_2.d0(obj);
        int state = NavigationMainActivty.INITIAL_STATE;
        this.activity.initializeAds();
        return Unit.INSTANCE;
    }
}

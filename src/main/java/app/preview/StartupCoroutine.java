/*
 * Checks the activity's consent state once and, when ads may be requested, launches
 * LoadAdsCoroutine in a new scope on the IO dispatcher. The body has no suspension point, so
 * invokeSuspend runs straight through and returns Unit.
 */
package app.preview;

import com.belsavan.templateforaveeplayer.NavigationMainActivty;
import com.google.android.ump.ConsentInformation;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

/**
 * Runs on the main thread once onCreate has finished: when the consent stored so far already
 * allows ad requests, the ad SDKs are started off the main thread (LoadAdsCoroutine on IO).
 */
public final class StartupCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Read only for its consentInformation field, which may still be null, and passed on to the
     * launched ad coroutine.
     */
    public final NavigationMainActivty activity;

    public StartupCoroutine(NavigationMainActivty activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new StartupCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((StartupCoroutine) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // No label is kept because nothing here suspends; a failure result handed to the body is
        // rethrown at this point.
        ResultKt.throwOnFailure(obj);
        ConsentInformation consentInformation = activity.consentInformation;
        // A null consent object or a false canRequestAds skips the launch, and this code never
        // retries it.
        if (consentInformation != null && consentInformation.canRequestAds()) {
            // The launch gets a scope made just for it, and the null continuation lets
            // LoadAdsCoroutine start as a new coroutine.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE,
                    CoroutineStart.DEFAULT, new LoadAdsCoroutine(activity, (Continuation) null));
        }
        return Unit.INSTANCE;
    }
}

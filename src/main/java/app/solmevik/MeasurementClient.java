/*
 * Suspending wrapper over the platform MeasurementManager, which the constructor fetches from the
 * context. fetchApiStatus, registerSource and registerTrigger each wrap the caller's intercepted
 * continuation in a CancellableContinuationImpl and give the platform call a ThreadExecutor in
 * mode 0 with a ContinuationOutcomeReceiver that resumes it. Each then returns getResult, which is
 * either the suspend marker, meaning the caller resumes later, or a finished value.
 */
package app.solmevik;

import base.KotlinUnit;

import continuation.Continuation;

import coroutine.CancellableContinuationImpl;

import lang.Intrinsics;

import outcome.ContinuationOutcomeReceiver;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import util.CoroutineUtilsKt;

import android.adservices.measurement.MeasurementManager;
import android.content.Context;
import android.net.Uri;
import android.view.InputEvent;

public final class MeasurementClient {

  public final MeasurementManager measurementManager;

  public MeasurementClient(Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    Object systemService = context.getSystemService(MeasurementManager.class);
    // A null service fails this check in the constructor instead of at first use.
    Intrinsics.checkNotNullExpressionValue(systemService, "context.getSystemService\u2026:class.java\n            )");
    measurementManager = (MeasurementManager) systemService;
  }

  public Object deleteRegistrations(DeletionRequestData request, Continuation continuation) {
    CancellableContinuationImpl cancellableContinuationImpl = new CancellableContinuationImpl(1, CoroutineUtilsKt.intercepted(continuation));
    // initCancellability ties the wait to the caller's job, so cancelling the caller cancels the
    // pending continuation.
    cancellableContinuationImpl.initCancellability();
    AdsApiKt.newDeletionRequestBuilder();
    throw null;
  }

  public Object fetchApiStatus(Continuation continuation) {
    CancellableContinuationImpl cancellableContinuationImpl = new CancellableContinuationImpl(1, CoroutineUtilsKt.intercepted(continuation));
    cancellableContinuationImpl.initCancellability();
    // Executor mode 0 runs the receiver's callback directly on whatever thread the platform
    // delivers it from.
    measurementManager.getMeasurementApiStatus(new ThreadExecutor(0), new ContinuationOutcomeReceiver(cancellableContinuationImpl));
    // If the status has already arrived, getResult returns it; otherwise it returns
    // COROUTINE_SUSPENDED and the value comes later.
    return cancellableContinuationImpl.getResult();
  }

  public Object registerSource(Uri uri, InputEvent inputEvent, Continuation continuation) {
    CancellableContinuationImpl cancellableContinuationImpl = new CancellableContinuationImpl(1, CoroutineUtilsKt.intercepted(continuation));
    cancellableContinuationImpl.initCancellability();
    measurementManager.registerSource(uri, inputEvent, new ThreadExecutor(0), new ContinuationOutcomeReceiver(cancellableContinuationImpl));
    Object s = cancellableContinuationImpl.getResult();
    // Example: if the platform answered before getResult, s is the receiver's value and the caller
    // gets Unit; otherwise the suspend marker makes the caller wait.
    return s == CoroutineSingletons.COROUTINE_SUSPENDED ? s : KotlinUnit.INSTANCE;
  }

  public Object registerTrigger(Uri uri, Continuation continuation) {
    CancellableContinuationImpl cancellableContinuationImpl = new CancellableContinuationImpl(1, CoroutineUtilsKt.intercepted(continuation));
    cancellableContinuationImpl.initCancellability();
    // No InputEvent is taken here; a trigger is registered from the URI alone.
    measurementManager.registerTrigger(uri, new ThreadExecutor(0), new ContinuationOutcomeReceiver(cancellableContinuationImpl));
    Object s = cancellableContinuationImpl.getResult();
    return s == CoroutineSingletons.COROUTINE_SUSPENDED ? s : KotlinUnit.INSTANCE;
  }

  public Object requestTopics(TopicsRequestData request, Continuation continuation) {
    CancellableContinuationImpl cancellableContinuationImpl = new CancellableContinuationImpl(1, CoroutineUtilsKt.intercepted(continuation));
    cancellableContinuationImpl.initCancellability();
    AdsApiKt.warmUpTopics();
    throw null;
  }

  public Object sendAttributionRequest(AttributionRequestData request, Continuation continuation) {
    CancellableContinuationImpl cancellableContinuationImpl = new CancellableContinuationImpl(1, CoroutineUtilsKt.intercepted(continuation));
    cancellableContinuationImpl.initCancellability();
    AdsApiKt.warmUpDeletion();
    throw null;
  }
}

package outcome;

import android.os.OutcomeReceiver;

import androidx.core.os.OutcomeReceiverKt;

import kotlin.coroutines.Continuation;

/**
 * The name app.solmevik uses for AndroidX's continuation receiver: a platform OutcomeReceiver that
 * resumes the continuation with the result, or with the error as a failure.
 */
public final class ContinuationOutcomeReceiver<R, E extends Throwable> implements OutcomeReceiver<R, E> {
    private final OutcomeReceiver<R, E> receiver;

    public ContinuationOutcomeReceiver(Continuation<? super R> continuation) {
        receiver = OutcomeReceiverKt.asOutcomeReceiver(continuation);
    }

    @Override
    public void onResult(R result) {
        receiver.onResult(result);
    }

    @Override
    public void onError(E error) {
        receiver.onError(error);
    }
}

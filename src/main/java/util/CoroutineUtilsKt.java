/*
 * Forwards to the Kotlin runtime's intercepted, which returns the continuation wrapped by its
 * context's interceptor, if any.
 */
package util;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/** The name app.solmevik uses for kotlin.coroutines.intrinsics (intercepted). */
public final class CoroutineUtilsKt {
    private CoroutineUtilsKt() {
    }

    public static Continuation<Object> intercepted(Continuation<Object> continuation) {
        return IntrinsicsKt.intercepted(continuation);
    }
}

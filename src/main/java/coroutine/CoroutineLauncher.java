/*
 * Thin static wrappers over kotlinx.coroutines: one builds a scope from a context, the other
 * launches a block in such a scope.
 */
package coroutine;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/** The names some classes use for kotlinx.coroutines' CoroutineScope(context) and launch. */
public final class CoroutineLauncher {
    private CoroutineLauncher() {
    }

    public static kotlinx.coroutines.CoroutineScope createScope(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }

    /**
     * The block is the compiled suspend lambda: it takes the scope and a continuation.
     */
    public static Job launch(kotlinx.coroutines.CoroutineScope scope, kotlin.jvm.functions.Function2<Object, Object, Object> block) {
        // Adds no context elements and uses CoroutineStart.DEFAULT, so the block is scheduled at
        // once on the scope's dispatcher.
        return BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
    }
}

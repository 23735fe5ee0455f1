/*
 * Serves as a fold step over a coroutine context: each element is compared with the
 * SafeCollector's collectContext entry for the same key. The running count comes in as the first
 * argument and leaves as the next count. For the Job element, it climbs from the emitting job
 * through ScopeCoroutine parents until it reaches the collecting job, and throws if it never does.
 * Any other element that differs turns the count into Integer.MIN_VALUE.
 */
package app.flow;

import kotlinx.coroutines.JobSupport;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.internal.SafeCollector;
import kotlinx.coroutines.ChildHandle;

import kotlin.coroutines.CoroutineContext.Element;
import kotlin.coroutines.CoroutineContext.Key;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.internal.ScopeCoroutine;

public final class FlowInvariantChecker extends Lambda implements Function2 {

    public final SafeCollector context;

    public FlowInvariantChecker(SafeCollector context) {
        super(2);
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object count, Object element) {
        int intValue = ((Number) count).intValue();
        Element element2 = (Element) element;
        Key key = element2.getKey();
        Element collectElement = context.collectContext.get(key);
        if (key == Job.Key) {
            Job actualChild = (Job) collectElement;
            Job expectedChild = (Job) element2;
            // Walk up through scoped jobs until the collecting job is reached
            while (expectedChild != null && expectedChild != actualChild && expectedChild instanceof ScopeCoroutine) {
                ChildHandle parent = ((JobSupport) expectedChild).getParentHandle$kotlinx_coroutines_core();
                expectedChild = parent != null ? parent.getParent() : null;
            }
            // The walk stops at null, at the collecting job, or at the first job that is not a
            // ScopeCoroutine, so only an exact match passes this check.
            if (expectedChild != actualChild) {
                throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + expectedChild + ", expected child of " + actualChild + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString());
            } else if (actualChild != null) {
                return intValue + 1;
            } else {
                return intValue;
            }
        } else if (element2 != collectElement) {
            // Later steps add at most one per element, so the total stays far below any real
            // context size; for example, MIN_VALUE plus 3 is still negative.
            return Integer.MIN_VALUE;
        } else {
            return intValue + 1;
        }
    }
}

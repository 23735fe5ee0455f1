/*
 * Abstract contract over shared flows: whether one is accepted, and which Continuation array it
 * yields.
 */
package app.flow;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.internal.AbstractSharedFlow;

public abstract class SlotAllocator {

    public abstract Continuation[] getSlotsFor(AbstractSharedFlow slot);

    public abstract boolean accepts(AbstractSharedFlow slot);
}

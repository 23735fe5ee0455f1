package app.flow;

import kotlin.coroutines.Continuation;

/**
 * Both queries are abstract, so each subclass alone decides which slots it accepts and what it
 * returns.
 */
public abstract class SlotAllocator {

    public abstract Continuation[] getSlotsFor(Slot slot);

    public abstract boolean accepts(Slot slot);
}

package app.flow;

import kotlin.coroutines.Continuation;

import symbols.Symbol;

public abstract class FlowConstants {

    public static final Symbol nullToken = new Symbol("NULL", 1);

    /**
     * A shared zero-length array, so callers need not allocate an empty one each time.
     */
    public static final Continuation[] emptyArray = new Continuation[0];

}

/*
 * Holds shared constants: a marker Symbol named NULL and a reusable empty Continuation array.
 */
package app.flow;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.internal.Symbol;

public abstract class FlowConstants {

    public static final Symbol nullToken = new Symbol("NULL");

    public static final Continuation[] emptyArray = new Continuation[0];

}

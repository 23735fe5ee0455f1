/*
 * Exposes one shared EmptyContext instance, checked once at class load to be a Kotlin function
 * taking three arguments.
 */
package app.flow;

import kotlin.jvm.internal.TypeIntrinsics;

public abstract class ContextHolder {

    public static final EmptyContext EMPTY_CONTEXT;

    static {
        EmptyContext instance = EmptyContext.INSTANCE;
        TypeIntrinsics.beforeCheckcastToFunctionOfArity(instance, 3);
        EMPTY_CONTEXT = instance;
    }
}

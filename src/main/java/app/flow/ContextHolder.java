package app.flow;

import runtime.FunctionUtils;

public abstract class ContextHolder {

    public static final EmptyContext EMPTY_CONTEXT;

    static {
        EmptyContext instance = EmptyContext.INSTANCE;
        // Runs before the field is assigned, so if the check throws, class initialization fails
        // and EMPTY_CONTEXT is never set.
        FunctionUtils.checkArity(3, instance);
        EMPTY_CONTEXT = instance;
    }
}

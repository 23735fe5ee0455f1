/*
 * A stateless two-argument function that ignores its second argument and returns the first plus
 * one, so (4, anything) gives 5; INSTANCE is one shared copy.
 */
package app.flow;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class IncrementFunction extends Lambda implements Function2 {
    public static final IncrementFunction INSTANCE = new IncrementFunction(2);

    public IncrementFunction(int arity) {
        super(arity);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object count, Object element) {
        return ((Number) count).intValue() + 1;
    }
}

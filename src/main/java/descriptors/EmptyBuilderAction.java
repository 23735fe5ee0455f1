// The default builder action of a descriptor: it adds no elements.
package descriptors;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EmptyBuilderAction implements Function1<DescriptorBuilder, Unit> {
    public static final EmptyBuilderAction INSTANCE = new EmptyBuilderAction();

    private EmptyBuilderAction() {
    }

    @Override
    public Unit invoke(DescriptorBuilder builder) {
        return Unit.INSTANCE;
    }
}

// Collects the elements (name and descriptor) and annotations of a descriptor being built.
package descriptors;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;

public final class DescriptorBuilder {
    public final String serialName;
    public List annotations = EmptyList.INSTANCE;
    final List<String> elementNames = new ArrayList<>();
    final List<Descriptor> elementDescriptors = new ArrayList<>();
    private final HashSet<String> uniqueNames = new HashSet<>();

    public DescriptorBuilder(String serialName) {
        this.serialName = serialName;
    }

    /** Adds an element; a name may be registered only once per descriptor. */
    public static void element(DescriptorBuilder builder, String elementName, Descriptor descriptor) {
        if (!builder.uniqueNames.add(elementName)) {
            throw new IllegalArgumentException("Element with name '" + elementName + "' is already registered in " + builder.serialName);
        }
        builder.elementNames.add(elementName);
        builder.elementDescriptors.add(descriptor);
    }

    /** Runs the builder action on a new builder for serialName and builds the descriptor. */
    public static Descriptor buildSerialDescriptor(String serialName, ContextualKind kind, Descriptor[] typeParameters, Function1<DescriptorBuilder, ?> builderAction) {
        if (serialName.trim().isEmpty()) {
            throw new IllegalArgumentException("Blank serial names are prohibited");
        }
        DescriptorBuilder builder = new DescriptorBuilder(serialName);
        builderAction.invoke(builder);
        return new DescriptorImpl(builder);
    }
}

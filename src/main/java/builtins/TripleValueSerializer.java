// The serializer of a triple: one serializer for each of the first, second and third values.
package builtins;

import descriptors.Descriptor;

public final class TripleValueSerializer {
    /** The serializer of one of the three values. */
    public interface Part {
        Descriptor getDescriptor();
    }

    public final Part firstSerializer;
    public final Part secondSerializer;
    public final Part thirdSerializer;

    public TripleValueSerializer(Part firstSerializer, Part secondSerializer, Part thirdSerializer) {
        this.firstSerializer = firstSerializer;
        this.secondSerializer = secondSerializer;
        this.thirdSerializer = thirdSerializer;
    }
}

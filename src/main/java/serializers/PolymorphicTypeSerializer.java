// The serializer of values of an open base class; the concrete type is written with the value.
package serializers;

public final class PolymorphicTypeSerializer {
    public final Class<?> baseClass;

    public PolymorphicTypeSerializer(Class<?> baseClass) {
        this.baseClass = baseClass;
    }
}

// A serial descriptor: describes the shape of a serialized value by its serial name.
package descriptors;

public interface Descriptor {
    String getSerialName();
}

// A descriptor of a generated serializer: element names and descriptors by index.
package builtins;

import descriptors.Descriptor;

public final class GeneratedDescriptor implements Descriptor {
    public final String serialName;
    public final String[] elementNames;
    private final Descriptor[] elementDescriptors;

    public GeneratedDescriptor(String serialName, String[] elementNames, Descriptor[] elementDescriptors) {
        // Names and descriptors are paired by index, so 3 names with 2 descriptors are rejected
        // here rather than failing later in getElementDescriptor.
        if (elementNames.length != elementDescriptors.length) {
            throw new IllegalArgumentException("Each element needs one name and one descriptor");
        }
        this.serialName = serialName;
        this.elementNames = elementNames;
        this.elementDescriptors = elementDescriptors;
    }

    @Override
    public String getSerialName() {
        return serialName;
    }

    /**
     * The index must run from 0 to elementNames.length - 1; any value outside that range throws
     * ArrayIndexOutOfBoundsException.
     */
    public Descriptor getElementDescriptor(int index) {
        return elementDescriptors[index];
    }
}

// A descriptor built by a DescriptorBuilder: its elements' names and descriptors by index.
package descriptors;

public final class DescriptorImpl implements Descriptor {
    public final String serialName;
    public final String[] elementNames;
    public final Descriptor[] elementDescriptors;

    public DescriptorImpl(DescriptorBuilder builder) {
        this.serialName = builder.serialName;
        this.elementNames = builder.elementNames.toArray(new String[0]);
        this.elementDescriptors = builder.elementDescriptors.toArray(new Descriptor[0]);
    }

    @Override
    public String getSerialName() {
        return serialName;
    }
}

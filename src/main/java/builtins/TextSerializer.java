// The serializer of strings; DESCRIPTOR describes a plain string value.
package builtins;

import descriptors.Descriptor;
import descriptors.DescriptorBuilder;
import descriptors.DescriptorImpl;

public final class TextSerializer {
    public static final Descriptor DESCRIPTOR = new DescriptorImpl(new DescriptorBuilder("kotlin.String"));

    private TextSerializer() {
    }
}

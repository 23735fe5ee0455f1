// The serial kind of a contextual value: its real serializer is looked up at run time.
package descriptors;

public final class ContextualKind {
    public static final ContextualKind INSTANCE = new ContextualKind();

    private ContextualKind() {
    }

    @Override
    public String toString() {
        return "CONTEXTUAL";
    }
}

// A shared empty byte array.
package netutil;

public final class EmptyBytes {
    public static final byte[] EMPTY = new byte[0];

    private EmptyBytes() {
    }
}

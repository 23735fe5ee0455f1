// A type argument: its variance (STAR, INVARIANT, IN or OUT) and its type (none for STAR).
package reflection;

public final class TypeProjection {
    public static final int STAR = 0;
    public static final int INVARIANT = 1;
    public static final int IN = 2;
    public static final int OUT = 3;

    public final int variance;
    public final Object type;

    public TypeProjection(int variance, Object type) {
        this.variance = variance;
        this.type = type;
    }
}

// The name many first-commit classes use for kotlin.jvm.internal.Intrinsics (the checks they call).
package P5;

import kotlin.jvm.internal.Intrinsics;

public final class h {
    private h() {
    }

    /** checkNotNullParameter: throws when a parameter is null. */
    public static void e(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    /** checkNotNullExpressionValue: throws when a platform call returned null. */
    public static void d(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** checkNotNull: throws when the value is null. */
    public static void b(Object value) {
        Intrinsics.checkNotNull(value);
    }

    /** throwUninitializedPropertyAccessException: always throws for the named lateinit property. */
    public static void j(String name) {
        Intrinsics.throwUninitializedPropertyAccessException(name);
    }

    /** areEqual: null-safe equals. */
    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}

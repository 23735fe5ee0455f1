// A reference to a class type with its type arguments and nullability, rendered as text by asText.
package runtime;

import java.util.List;

import app.homeads.SwitchLambda;

import kotlin.jvm.JvmClassMappingKt;
import reflection.TypeProjection;

public final class TypeRef {
    public final Class<?> javaClass;
    public final List<TypeProjection> arguments;
    public final boolean nullable;

    public TypeRef(Class<?> javaClass, List<TypeProjection> arguments, boolean nullable) {
        this.javaClass = javaClass;
        this.arguments = arguments;
        this.nullable = nullable;
    }

    /** The class name (a primitive as its wrapper when wrapPrimitive), the arguments in "<>", and "?" when nullable. */
    public String asText(boolean wrapPrimitive) {
        String name;
        if (wrapPrimitive && javaClass.isPrimitive()) {
            name = JvmClassMappingKt.getJavaObjectType(JvmClassMappingKt.getKotlinClass(javaClass)).getName();
        } else {
            name = javaClass.getName();
        }
        StringBuilder text = new StringBuilder(name);
        if (!arguments.isEmpty()) {
            SwitchLambda renderArgument = new SwitchLambda(null, 2);
            text.append('<');
            for (int i = 0; i < arguments.size(); i++) {
                if (i > 0) {
                    text.append(", ");
                }
                text.append(renderArgument.invoke(arguments.get(i)));
            }
            text.append('>');
        }
        if (nullable) {
            text.append('?');
        }
        return text.toString();
    }
}

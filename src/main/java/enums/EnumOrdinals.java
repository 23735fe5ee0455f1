// Maps a TypeProjection variance to its ordinal among invariant (0), in (1) and out (2); -1 for any other.
package enums;

import reflection.TypeProjection;

public final class EnumOrdinals {
    private EnumOrdinals() {
    }

    public static int ordinalOf(int variance) {
        switch (variance) {
            case TypeProjection.INVARIANT:
                return 0;
            case TypeProjection.IN:
                return 1;
            case TypeProjection.OUT:
                return 2;
            default:
                return -1;
        }
    }
}

// Stand-in for compat.util.ObjectsHelper = renamed androidx.core ObjectsCompat.
package compat.util;

import java.util.Objects;

public class ObjectsHelper {
    public static boolean equal(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static int hash(Object... values) {
        return Objects.hash(values);
    }
}

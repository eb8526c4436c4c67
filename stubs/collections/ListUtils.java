// Stand-in for a Kotlin collections helper: the n-th element from the end.
package collections;

import java.util.List;

public final class ListUtils {
    private ListUtils() {
    }

    /** The {@code n}-th element from the end (1 is the last). */
    public static Object fromEnd(List list, int n) {
        return list.get(list.size() - n);
    }
}

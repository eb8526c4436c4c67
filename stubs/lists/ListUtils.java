// Stand-in for a Kotlin collections helper (getOrNull from the end): the n-th element from the end, or null.
package lists;

import java.util.List;

public final class ListUtils {
    private ListUtils() {
    }

    /** The {@code n}-th element from the end (1 is the last), or null when there is none. */
    public static Object itemAt(List list, int n) {
        int index = list.size() - n;
        return index >= 0 && index < list.size() ? list.get(index) : null;
    }
}

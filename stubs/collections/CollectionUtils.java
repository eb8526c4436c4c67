// Stand-in for kotlin.collections toList.
package collections;

import java.util.ArrayList;
import java.util.List;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    /**
     * Always a fresh ArrayList; Kotlin gives read-only lists for zero or one item.
     */
    public static List toList(Iterable items) {
        List list = new ArrayList();
        for (Object o : items) {
            list.add(o);
        }
        return list;
    }
}

// Stand-in for kotlin.collections plus(Collection, Iterable).
package collections;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class Lists {
    private Lists() {
    }

    public static List plus(Collection a, Collection b) {
        List list = new ArrayList(a);
        list.addAll(b);
        return list;
    }
}

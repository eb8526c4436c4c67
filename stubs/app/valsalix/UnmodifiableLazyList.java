// Stand-in for protobuf-lite's UnmodifiableLazyStringList: a read-only view of a lazy string list.
package app.valsalix;

import java.util.AbstractList;
import java.util.List;
import java.util.RandomAccess;

public final class UnmodifiableLazyList extends AbstractList implements RandomAccess {
    private final List list;

    public UnmodifiableLazyList(List list) {
        this.list = list;
    }

    @Override
    public Object get(int index) {
        return list.get(index);
    }

    @Override
    public int size() {
        return list.size();
    }
}

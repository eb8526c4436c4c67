/*
 * A string list that also exposes entries as LazyStringValue wrappers and as read-only views.
 */
package app.valsalix;

import java.util.List;

public interface LazyStringList extends List {
    LazyStringValue getLazyEntry(int position);
    void addLazyBytes(LazyBytesValue b);
    List asUnmodifiableList();
    UnmodifiableLazyList toImmutable();
}

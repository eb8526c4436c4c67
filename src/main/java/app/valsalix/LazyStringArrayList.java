/*
 * Keeps strings in a list whose entries may be a String, a LazyStringValue or raw UTF-8 bytes, and
 * decodes them only when they are read. get swaps a decoded entry for its String once the bytes
 * are known to be valid UTF-8. getLazyEntry swaps entries the other way, into LazyStringValue
 * wrappers. Structural changes bump modCount so that AbstractList iterators fail fast, and EMPTY
 * is a read-only wrapper around an empty instance.
 */
package app.valsalix;

import util.Preconditions;

import java.io.UnsupportedEncodingException;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

public final class LazyStringArrayList extends AbstractList implements LazyStringList, RandomAccess {
    /**
     * Holds mixed entry kinds, so every reader must handle String, LazyStringValue and byte[].
     */
    public final ArrayList<Object> items;
    public static final UnmodifiableLazyList EMPTY;

    static {
        LazyStringArrayList empty = new LazyStringArrayList();
        EMPTY = new UnmodifiableLazyList(empty);
    }

    public LazyStringArrayList() {
        this.items = new ArrayList<>(); 
    }

    private static String decodeUtf8(byte[] bytes) {
        try {
            return new String(bytes, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this branch is not expected to run.
            throw new RuntimeException("UTF-8 not supported?", e);
        }
    }

    @Override
    public final void add(int position, Object element) {
        // The cast makes a non-String argument fail with ClassCastException before the list
        // changes.
        String value = (String)element;
        this.items.add(position, value);
        this.modCount++;
    }

    @Override
    public final boolean addAll(int index, Collection col) {
        Collection list = col;
        // For a LazyStringList, its asUnmodifiableList view is copied. In this class that view
        // exposes the stored entries rather than decoded strings.
        if (col instanceof LazyStringList) {
             list = ((LazyStringList)col).asUnmodifiableList();
        }
        
        boolean res = this.items.addAll(index, list);
        this.modCount++;
        return res;
    }

    @Override
    public final void clear() {
        this.items.clear();
        this.modCount++;
    }

    @Override
    public final List asUnmodifiableList() {
        return Collections.unmodifiableList(this.items);
    }

    @Override
    public final Object get(int index) {
        ArrayList<Object> list = this.items;
        Object entry = list.get(index);
        String s;

        if (entry instanceof String) {
            s = (String) entry;
        } else if (entry instanceof LazyStringValue) {
            LazyStringValue lsValue = (LazyStringValue) entry;
            s = lsValue.toStringUtf8();
            // Only a wrapper that reports valid UTF-8 is replaced, so invalid bytes stay available
            // through getLazyEntry.
            if (lsValue.isValidUtf8()) { list.set(index, s); }
        } else {
            byte[] bytes = (byte[]) entry;
            s = decodeUtf8(bytes);
            // Cache the decoded string only when the bytes are valid UTF-8
            if (Preconditions.utf8State(0, bytes, bytes.length) == 0) { list.set(index, s); }
        }
        return (Object) s;
    }

    @Override
    public final LazyStringValue getLazyEntry(int index) {
        ArrayList<Object> entries = this.items;
        Object entry = entries.get(index);
        LazyStringValue wrapped;

        if (entry instanceof LazyStringValue) {
            wrapped = (LazyStringValue) entry;
        } else if (entry instanceof String) {
            wrapped = LazyStringValue.copyFromUtf8((String) entry);
        } else {
            byte[] source = (byte[]) entry;
            // Byte entries are copied before wrapping, so the wrapper does not share the stored
            // array.
            byte[] copy = new byte[source.length];
            System.arraycopy(source, 0, copy, 0, source.length);
            wrapped = new LazyBytesValue(copy);
        }
        // The list is written back only when the entry changed form, so later calls return the
        // same wrapper.
        if (wrapped != entry) { entries.set(index, wrapped); }
        return wrapped;
    }

    @Override
    public final void addLazyBytes(LazyBytesValue lso) {
        this.items.add(lso);
        this.modCount++;
    }

    @Override
    public final Object remove(int index) {
        Object entry = this.items.remove(index);
        this.modCount++;
        // Returns the removed entry decoded to a String, whatever form it was stored in.
        return (entry instanceof String) ? (String) entry : (entry instanceof LazyStringValue) ? ((LazyStringValue) entry).toStringUtf8() : decodeUtf8((byte[]) entry);
    }

    @Override
    public final Object set(int index, Object element) {
        String value = (String)element;
        // Replacing an entry is not a structural change, so modCount is left as is.
        Object entry = this.items.set(index, value);
        return (Object)((entry instanceof String) ? (String) entry : (entry instanceof LazyStringValue) ? ((LazyStringValue) entry).toStringUtf8() : decodeUtf8((byte[]) entry));
    }

    @Override
    public final int size() {
        return this.items.size();
    }

    @Override
    public final UnmodifiableLazyList toImmutable() {
        return new UnmodifiableLazyList(this);
    }

    /**
     * Pre-sizes the backing list to the source's size, then copies through addAll, which appends
     * at the current end.
     */
    public LazyStringArrayList(LazyStringList list) {
        this.items = new ArrayList<>(list.size());
        this.addAll(list);
    }

    @Override
    public final boolean addAll(Collection collection) {
        return this.addAll(this.items.size(), collection);
    }
}

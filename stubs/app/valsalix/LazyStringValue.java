// Stand-in for protobuf-lite's ByteString as the lazy string list stores it, and its RopeByteString (left + right).
package app.valsalix;

import bytestrings.ByteSequence;

import java.nio.charset.StandardCharsets;

import util.Preconditions;

public class LazyStringValue extends ByteSequence {
    /** Minimum length of a balanced rope by depth (Fibonacci numbers, ending at Integer.MAX_VALUE). */
    public static final int[] lengths;

    static {
        java.util.ArrayList<Integer> list = new java.util.ArrayList<>();
        int a = 1;
        int b = 1;
        while (b > 0) {
            list.add(b);
            int next = a + b;
            a = b;
            b = next;
        }
        list.add(Integer.MAX_VALUE);
        lengths = new int[list.size()];
        for (int i = 0; i < lengths.length; i++) {
            lengths[i] = list.get(i);
        }
    }

    public final ByteSequence left;
    public final ByteSequence right;
    public final int totalLength;

    /** A rope holding the bytes of {@code left} then {@code right}. */
    public LazyStringValue(ByteSequence left, ByteSequence right) {
        // Unlike protobuf's RopeByteString, this stub tracks no tree depth.
        this.left = left;
        this.right = right;
        this.totalLength = left.size() + right.size();
    }

    protected LazyStringValue() {
        this.left = null;
        this.right = null;
        this.totalLength = 0;
    }

    public static LazyStringValue copyFromUtf8(String text) {
        return new LazyBytesValue(text.getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean isLeaf() {
        return false;
    }

    @Override
    public int size() {
        return totalLength;
    }

    @Override
    public byte[] toByteArray() {
        byte[] a = left.toByteArray();
        byte[] b = right.toByteArray();
        byte[] all = new byte[a.length + b.length];
        System.arraycopy(a, 0, all, 0, a.length);
        System.arraycopy(b, 0, all, a.length, b.length);
        return all;
    }

    public String toStringUtf8() {
        return new String(toByteArray(), StandardCharsets.UTF_8);
    }

    public boolean isValidUtf8() {
        byte[] bytes = toByteArray();
        return Preconditions.utf8State(0, bytes, bytes.length) == 0;
    }
}

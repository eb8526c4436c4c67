// Stand-in for protobuf-lite's ByteString: an immutable byte sequence, a leaf or a rope of two parts.
package bytestrings;

public abstract class ByteSequence {
    public abstract boolean isLeaf();

    public abstract int size();

    public abstract byte[] toByteArray();
}

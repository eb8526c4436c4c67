// Stand-in for protobuf-lite's LiteralByteString: a ByteString leaf over a byte array.
package app.valsalix;

public class LazyBytesValue extends LazyStringValue {
    private final byte[] bytes;

    public LazyBytesValue(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public boolean isLeaf() {
        return true;
    }

    @Override
    public int size() {
        return bytes.length;
    }

    @Override
    public byte[] toByteArray() {
        return bytes.clone();
    }
}

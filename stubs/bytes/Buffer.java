// Stand-in for okio's Buffer: a byte queue written at the end and read from the front.
package bytes;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.nio.charset.StandardCharsets;

public final class Buffer {
    private byte[] data = new byte[0];
    private int head;
    /** Bytes readable. */
    public long size;

    public void writeByte(int b) {
        append(new byte[]{(byte) b});
    }

    /** Writes {@code text[begin, end)} as UTF-8. */
    public void writeUtf8(int begin, int end, String text) {
        // This stub takes the indices before the text, unlike okio's writeUtf8(string, begin,
        // end).
        append(text.substring(begin, end).getBytes(StandardCharsets.UTF_8));
    }

    public byte readByte() throws EOFException {
        if (size == 0) {
            throw new EOFException();
        }
        byte b = data[head++];
        size--;
        return b;
    }

    /**
     * A negative count throws NegativeArraySizeException here, while okio throws
     * IllegalArgumentException.
     */
    public byte[] readByteArray(long count) throws EOFException {
        if (count > size) {
            throw new EOFException();
        }
        byte[] out = new byte[(int) count];
        System.arraycopy(data, head, out, 0, out.length);
        head += out.length;
        size -= out.length;
        return out;
    }

    private void append(byte[] bytes) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(data, head, (int) size);
        out.write(bytes, 0, bytes.length);
        data = out.toByteArray();
        head = 0;
        size = data.length;
    }
}

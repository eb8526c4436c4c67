// Stand-in for okio's BufferedSource (Okio.buffer(source)): reads a source as bytes or text.
package app.io;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class BufferedSource {
    public final InputSource source;

    public BufferedSource(InputSource source) {
        this.source = source;
    }

    public InputStream inputStream() {
        return source.in;
    }

    /** All remaining bytes. */
    public byte[] readByteArray() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = source.read(buffer, 0, buffer.length)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** All remaining bytes as UTF-8 text. */
    public String readUtf8() throws IOException {
        return new String(readByteArray(), StandardCharsets.UTF_8);
    }

    public void close() throws IOException {
        source.close();
    }
}

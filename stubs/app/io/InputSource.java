// Stand-in for okio's Source over an InputStream.
package app.io;

import java.io.IOException;
import java.io.InputStream;

public class InputSource {
    public final InputStream in;
    public final Timeout timeout;

    public InputSource(InputStream in, Timeout timeout) {
        this.in = in;
        this.timeout = timeout;
    }

    /** Reads up to {@code len} bytes, -1 at the end. */
    public int read(byte[] sink, int off, int len) throws IOException {
        return in.read(sink, off, len);
    }

    public void close() throws IOException {
        in.close();
    }
}

// Stand-in for Lottie's JsonUtf8Reader (renamed): reads the JSON text of a buffered source.
package app.reader;

import app.io.BufferedSource;

import java.io.IOException;

public class SourceJsonReader extends JsonReader {
    public final BufferedSource source;

    public SourceJsonReader(BufferedSource source) {
        this.source = source;
    }

    public String readAll() throws IOException {
        return source.readUtf8();
    }

    public void close() throws IOException {
        source.close();
    }
}

package readers;

import java.io.IOException;

/** The stream ended before the header was read. */
public class EndOfStreamException extends IOException {
    public EndOfStreamException() {
        super("Unexpectedly reached end of a file");
    }
}

package readers;

import java.io.IOException;

/** Reads an image header byte by byte. */
public interface StreamReader {
    long skipBytes(long n) throws IOException;

    short readUnsignedByte() throws IOException;

    int readUnsignedShort() throws IOException;
}

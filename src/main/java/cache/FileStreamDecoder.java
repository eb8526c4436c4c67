/*
 * Lets a stream-based ResourceDecoder read from a File. decode opens the file, passes the stream
 * and the same width and height to the wrapped loader, and closes the stream whether decoding
 * succeeds or throws.
 */
package cache;

import coding.ResourceDecoder;

import support.Resource;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class FileStreamDecoder implements ResourceDecoder {
    public final ResourceDecoder loader;

    public FileStreamDecoder(ResourceDecoder loader) {
        this.loader = loader;
    }

    @Override
    public final String getId() {
        return "";
    }

    @Override
    public final Resource decode(int width, int height, Object obj) throws IOException {
        // obj must be a File; any other type fails here with ClassCastException before a stream is
        // opened.
        File file = (File) obj;
        InputStream inputStream = null;
        Resource resource;
        try {
            inputStream = new FileInputStream(file);
            resource = this.loader.decode(width, height, inputStream);
        } catch (Throwable e) {
            // The stream is null only if opening the file itself threw. A close error is swallowed
            // so the original error is the one rethrown.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException unused) {
                }
            }
            throw e;
        }
        try {
            // After a successful decode, a failing close is ignored and the resource is still
            // returned.
            inputStream.close();
        } catch (IOException unused2) {
        }
        return resource;
    }
}

// Stand-in for Glide's Encoder (renamed): writes data to a file.
package encoding;

import java.io.File;

public interface Encoder {
    boolean writeStreamToFile(Object data, File file, Options options);
}

// Stand-in for Glide's ResourceEncoder (renamed): writes a resource to a file.
package encoding;

import java.io.File;

public interface ResourceEncoder {
    boolean encode(Object resource, File file, EncodeOptions options);

    int getEncodeStrategy(EncodeOptions options);
}

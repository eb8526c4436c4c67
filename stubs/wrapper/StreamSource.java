// Stand-in for Glide 3's ImageVideoWrapper (renamed): a stream or a file descriptor.
package wrapper;

import android.os.ParcelFileDescriptor;

import java.io.InputStream;

public class StreamSource {
    public InputStream stream;
    public ParcelFileDescriptor fileDescriptor;
}

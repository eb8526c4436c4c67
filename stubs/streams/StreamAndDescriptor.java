// Stand-in for Glide 3's ImageVideoWrapper (renamed): a stream and a file descriptor.
package streams;

import android.os.ParcelFileDescriptor;

import java.io.InputStream;

public class StreamAndDescriptor {
    public final InputStream stream;
    public final ParcelFileDescriptor fileDescriptor;

    public StreamAndDescriptor(InputStream stream, ParcelFileDescriptor fileDescriptor) {
        this.stream = stream;
        this.fileDescriptor = fileDescriptor;
    }
}

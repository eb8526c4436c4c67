// Stand-in for Glide's ExceptionCatchingInputStream (renamed): the IOException it caught.
package cache;

import java.io.IOException;

public class CatchingStream {
    public IOException exception;
}

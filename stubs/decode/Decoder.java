// Stand-in for Glide 3's ResourceDecoder (renamed): decodes a source into a Resource.
package decode;

import java.io.IOException;

import support.Resource;

public interface Decoder {
    Resource decode(int width, int height, Object source) throws IOException;

    String getId();
}

// Stand-in for Glide's Key (renamed): adds itself to a cache-key digest.
package cache;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;

public interface Key {
    void updateDigest(MessageDigest messageDigest) throws UnsupportedEncodingException;
}

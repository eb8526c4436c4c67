// Stand-in for Glide's Key (renamed): adds itself to a digest.
package encoding;

import java.security.MessageDigest;

public interface CacheKey {
    void updateDigest(MessageDigest digest);
}

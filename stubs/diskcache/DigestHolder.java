// Stand-in for Glide's SafeKeyGenerator.PoolableDigestContainer (renamed).
package diskcache;

import java.security.MessageDigest;

public class DigestHolder {
    public final MessageDigest digest;

    public DigestHolder(MessageDigest digest) {
        this.digest = digest;
    }
}

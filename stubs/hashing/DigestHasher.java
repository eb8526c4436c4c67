// Stand-in for Glide's SafeKeyGenerator.PoolableDigestContainer (renamed): holds a MessageDigest.
package hashing;

import java.security.MessageDigest;

public class DigestHasher {
    public final MessageDigest digest;

    public DigestHasher(MessageDigest digest) {
        this.digest = digest;
    }
}

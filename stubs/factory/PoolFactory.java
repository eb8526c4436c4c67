// Stand-in for Glide's FactoryPools.Factory (renamed, R8 lambda): makes a SHA-256 digest holder.
package factory;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import diskcache.DigestHolder;

public class PoolFactory {
    public PoolFactory(Object owner, int kind) {
    }

    public Object create() {
        try {
            return new DigestHolder(MessageDigest.getInstance("SHA-256"));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }
}

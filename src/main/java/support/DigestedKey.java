/*
 * Combines a signature string with another Key to form one composite cache key. updateDigest feeds
 * the signature and then the wrapped key into the same digest, and equality and hashing both use
 * these two parts.
 */
package support;

import cache.Key;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;

public final class DigestedKey implements Key {
    public final String signature;
    public final Key key;

    public DigestedKey(String signature, Key key) {
        this.signature = signature;
        this.key = key;
    }

    @Override
    public final void updateDigest(MessageDigest messageDigest) throws UnsupportedEncodingException {
        // The signature's UTF-8 bytes go in before the wrapped key's, so swapping the two calls
        // would change the resulting digest.
        messageDigest.update(signature.getBytes("UTF-8"));
        key.updateDigest(messageDigest);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || DigestedKey.class != o.getClass()) {
            return false;
        }
        DigestedKey key = (DigestedKey) o;
        return signature.equals(key.signature) && this.key.equals(key.key);
    }

    @Override
    public final int hashCode() {
        // For example, a wrapped key with hash 7 and a signature with hash 2 give 7 + 62 = 69.
        return key.hashCode() + (signature.hashCode() * 31);
    }
}

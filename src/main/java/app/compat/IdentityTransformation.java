/*
 * A single shared transformation that returns the given resource unchanged, whatever width and
 * height are asked for, and writes nothing into the digest.
 */
package app.compat;

import G2.m_2;

import I2.E_2;

import com.bumptech.glide.g_2;

import java.security.MessageDigest;

public final class IdentityTransformation implements m_2 {

    public static final IdentityTransformation INSTANCE = new IdentityTransformation();

    @Override
    public void a(MessageDigest digest) {
        // no-op: adds nothing to the cache key
    }

    @Override
    public E_2 b(g_2 context, E_2 resource, int outWidth, int outHeight) {
        return resource;
    }
}

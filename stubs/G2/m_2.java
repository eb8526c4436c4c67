// Stand-in for Glide's Transformation under its obfuscated name: a(digest) = updateDiskCacheKey, b(..) = transform.
package G2;

import I2.E_2;
import com.bumptech.glide.g_2;

import java.security.MessageDigest;

public interface m_2 {
    void a(MessageDigest digest);

    E_2 b(g_2 context, E_2 resource, int outWidth, int outHeight);
}

// Stand-in for Glide 3's ModelCache (renamed): holds the LruCache (the obfuscated androidx.recyclerview.widget.q_2) of resolved URLs.
package cache;

public class CallbackAdapter {
    /** The obfuscated LruCache q_2; none until that class exists, so no URL is cached. */
    public final Object cache;

    public CallbackAdapter() {
        this.cache = null;
    }
}

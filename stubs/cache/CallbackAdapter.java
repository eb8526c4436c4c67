// Stand-in for Glide 3's ModelCache (renamed): an LruCache (the obfuscated q_2) of resolved URLs, 500 entries.
package cache;

import androidx.recyclerview.widget.q_2;

public class CallbackAdapter {
    public final Object cache = new q_2(500);
}

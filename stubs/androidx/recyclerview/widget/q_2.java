// Stand-in for obfuscated androidx.recyclerview.widget.q_2 = an LRU cache: a LinkedHashMap (d) and put (f).
package androidx.recyclerview.widget;

import java.util.LinkedHashMap;

public class q_2 {
    public final LinkedHashMap d = new LinkedHashMap(100, 0.75f, true);
    public final int maxSize;

    public q_2(int maxSize) {
        this.maxSize = maxSize;
    }

    /** Obfuscated put: stores the value, dropping the eldest entries beyond maxSize. */
    public synchronized void f(Object key, Object value) {
        d.put(key, value);
        while (d.size() > maxSize && !d.isEmpty()) d.remove(d.keySet().iterator().next());
    }
}

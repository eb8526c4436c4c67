// Stand-in for Glide's GroupedLinkedMap.LinkedEntry (renamed): a ring entry holding a key's values.
package pool;

import java.util.List;

public class KeyEntry {
    public final PoolKey key;
    public List values;
    public KeyEntry next;
    public KeyEntry prev;

    public KeyEntry(PoolKey key) {
        this.key = key;
        this.next = this;
        this.prev = this;
    }
}

// Stand-in for Glide's GroupedLinkedMap.LinkedEntry (renamed): a ring entry holding a key's values.
package animationSurface;

import java.util.List;

public class GroupEntry {
    public final GroupKey key;
    public List values;
    public GroupEntry next;
    public GroupEntry prev;

    public GroupEntry(GroupKey key) {
        this.key = key;
        this.next = this;
        this.prev = this;
    }
}

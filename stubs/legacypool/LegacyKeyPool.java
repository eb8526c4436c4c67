// Stand-in for Glide 3's BaseKeyPool (renamed): up to 20 released keys are reused.
package legacypool;

import java.util.ArrayDeque;
import java.util.Queue;

public class LegacyKeyPool {
    public final Queue queue = new ArrayDeque();

    public LegacyKeyPool(int kind) {
    }

    public LegacyPoolable create() {
        return new AttributeKey(this);
    }

    public void offer(LegacyPoolable key) {
        if (queue.size() < 20) {
            queue.offer(key);
        }
    }
}

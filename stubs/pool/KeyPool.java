// Stand-in for Glide's BaseKeyPool (renamed): up to 20 released keys are reused.
package pool;

import java.util.ArrayDeque;
import java.util.Queue;

public class KeyPool {
    public final Queue queue = new ArrayDeque();

    public KeyPool(int kind) {
    }

    public Poolable create() {
        return new SizeKey(this);
    }

    public void offer(Poolable key) {
        if (queue.size() < 20) {
            queue.offer(key);
        }
    }
}

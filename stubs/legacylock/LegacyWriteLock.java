// Stand-in for Glide 3's DiskCacheWriteLocker.WriteLock (renamed).
package legacylock;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class LegacyWriteLock {
    public final Lock lock = new ReentrantLock();
    public int interestedThreads;
}

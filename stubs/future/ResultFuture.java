// Stand-in for a settable future (androidx.concurrent ResolvableFuture / WorkManager SettableFuture): completed once with a value or an error.
package future;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;

public class ResultFuture {
    private final CountDownLatch done = new CountDownLatch(1);
    private Object value;
    private Throwable error;

    public synchronized boolean set(Object value) {
        if (done.getCount() == 0) {
            return false;
        }
        this.value = value;
        done.countDown();
        return true;
    }

    public synchronized boolean setException(Throwable error) {
        if (done.getCount() == 0) {
            return false;
        }
        this.error = error;
        done.countDown();
        return true;
    }

    public boolean isDone() {
        return done.getCount() == 0;
    }

    public Object get() throws InterruptedException, ExecutionException {
        done.await();
        if (error != null) {
            throw new ExecutionException(error);
        }
        return value;
    }
}

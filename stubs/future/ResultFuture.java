// Stand-in for a settable future (androidx.concurrent ResolvableFuture / WorkManager SettableFuture): completed once with a value or an error; listeners run on completion.
package future;

import concurrent.PendingResult;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

public class ResultFuture implements PendingResult {
    private final CountDownLatch done = new CountDownLatch(1);
    private final List<Object[]> listeners = new ArrayList<>();
    private Object value;
    private Throwable error;

    public boolean set(Object value) {
        synchronized (this) {
            if (done.getCount() == 0) {
                return false;
            }
            this.value = value;
            done.countDown();
        }
        runListeners();
        return true;
    }

    /** Same as {@link #set(Object)}. */
    public boolean i(Object value) {
        return set(value);
    }

    public boolean setException(Throwable error) {
        synchronized (this) {
            if (done.getCount() == 0) {
                return false;
            }
            this.error = error;
            done.countDown();
        }
        runListeners();
        return true;
    }

    /** Completes this future as {@code other} completes. */
    public void setFuture(final ResultFuture other) {
        // Until other completes, set or setException here still succeed, unlike ResolvableFuture,
        // whose setFuture claims the future at once and passes cancellation between the two.
        other.addListener(new Runnable() {
            @Override
            public void run() {
                if (other.error != null) {
                    setException(other.error);
                } else {
                    set(other.value);
                }
            }
        }, Runnable::run);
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

    @Override
    public void addListener(Runnable listener, Executor executor) {
        synchronized (this) {
            if (done.getCount() != 0) {
                listeners.add(new Object[]{listener, executor});
                return;
            }
        }
        executor.execute(listener);
    }

    private void runListeners() {
        List<Object[]> copy;
        synchronized (this) {
            copy = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (Object[] l : copy) {
            ((Executor) l[1]).execute((Runnable) l[0]);
        }
    }
}

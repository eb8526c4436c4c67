// Stand-in for Glide 3's FifoPriorityThreadPoolExecutor.DefaultThreadFactory thread (renamed): a background-priority thread.
package app.executor;

public class PoolThread extends Thread {
    public PoolThread(Object factory, Runnable runnable, String name, int kind) {
        super(runnable, name);
    }

    @Override
    public void run() {
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
        super.run();
    }
}

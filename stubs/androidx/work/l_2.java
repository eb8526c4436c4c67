// Stand-in for WorkManager's ListenableWorker.Result.retry().
package androidx.work;

public final class l_2 {
}

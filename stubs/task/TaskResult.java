// Stand-in for Lottie's LottieResult: a value or an error.
package task;

public final class TaskResult {
    public final Object value;
    public final Throwable error;

    public TaskResult(Object value) {
        this.value = value;
        this.error = null;
    }

    public TaskResult(Throwable error) {
        this.value = null;
        this.error = error;
    }
}

// Stand-in for kotlinx.coroutines CompletedExceptionally.
package jobs;

public class Failure {
    public final Throwable cause;

    public Failure(Throwable cause) {
        this.cause = cause;
    }
}

// Stand-in for androidx.concurrent CallbackToFutureAdapter.Completer.
package tasks;

public class Completer {
    public boolean attemptedSetting;
    public Slot future;
    public Object tag;
    public Object cancellationFuture;
}

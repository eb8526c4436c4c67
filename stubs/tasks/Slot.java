// Stand-in for androidx.concurrent CallbackToFutureAdapter.SafeFuture: the future behind a completer.
package tasks;

public class Slot {
    public final Job delegate = new Job();
}

package progress;

/** Told when extracting archive entries fails. */
public interface ProgressTracker {
    void onError();
}

package results;

/** Told that an operation failed, with its key. */
public interface FailureListener {
    void onFailure(String key);
}

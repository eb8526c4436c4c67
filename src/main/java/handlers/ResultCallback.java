package handlers;

/** Told that an operation succeeded, with its result. */
public interface ResultCallback {
    void onSuccess(Object result);
}

package app.data;

/** Receives a loaded result. */
public interface ReadyCallback {
    void onSuccess(Object result);
}

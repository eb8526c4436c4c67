package app.common;

/** Receives a changed value. */
public interface ProgressListener {
    void onValueChanged(int value);
}

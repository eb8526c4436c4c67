package callback;

/**
 * Error callback handed to MediaAdapter as its source in mode 1.
 */
public interface ErrorCallback {
}

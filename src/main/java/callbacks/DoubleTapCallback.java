package callbacks;

/** Marks the owner of a seek bar that resets its value on a double tap. */
public interface DoubleTapCallback {
}

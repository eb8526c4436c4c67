package callbacks;

/** Marks the owner of a keyboard text field, told when the keyboard is closed with done or back. */
public interface KeyboardListener {
}

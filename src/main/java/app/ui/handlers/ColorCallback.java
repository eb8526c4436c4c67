package app.ui.handlers;

/** Owner of a colour picker view, told through its target when the user picks a colour. */
public interface ColorCallback {
}

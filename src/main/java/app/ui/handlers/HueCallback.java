package app.ui.handlers;

/** Owner of a hue bar, told through its owner view when the hue changes. */
public interface HueCallback {
}

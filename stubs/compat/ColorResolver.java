// Stand-in for compat.ColorResolver = renamed ContextCompat (joined: extends androidx.core ContextCompat's stand-in).
package compat;

public class ColorResolver extends androidx.core.content.ContextCompat {
}

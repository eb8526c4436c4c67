// Stand-in for app.compat.ColorResolver = renamed ContextCompat (joined: extends androidx.core ContextCompat's stand-in).
package app.compat;

public class ColorResolver extends androidx.core.content.ContextCompat {
}

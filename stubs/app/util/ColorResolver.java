// Stand-in for app.util.ColorResolver = renamed ContextCompat (joined: extends androidx.core ContextCompat's stand-in).
package app.util;

public class ColorResolver extends androidx.core.content.ContextCompat {
}

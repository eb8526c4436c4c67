// Stand-in for compat.res.ColorResolver = renamed ContextCompat (joined: extends androidx.core ContextCompat's stand-in).
package compat.res;

public class ColorResolver extends androidx.core.content.ContextCompat {
}

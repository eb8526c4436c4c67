// Stand-in for compat.Colors = renamed ContextCompat (joined: extends androidx.core ContextCompat's stand-in).
package compat;

public class Colors extends androidx.core.content.ContextCompat {
}

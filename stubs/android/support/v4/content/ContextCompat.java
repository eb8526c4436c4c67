// Stand-in for old support-v4 name of ContextCompat (joined: extends androidx.core ContextCompat's stand-in).
package android.support.v4.content;

public class ContextCompat extends androidx.core.content.ContextCompat {
}

// Stand-in for obfuscated D.l_2 = ContextCompat (joined: extends androidx.core ContextCompat's stand-in).
package D;

public class l_2 extends androidx.core.content.ContextCompat {
}

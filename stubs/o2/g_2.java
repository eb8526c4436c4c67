// Stand-in for Lottie's animatable point value (obfuscated name); only held in a field.
package o2;

public class g_2 {
}

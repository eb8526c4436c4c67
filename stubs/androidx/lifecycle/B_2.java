// Stand-in for obfuscated androidx.lifecycle.B_2: a small holder built with an int (its only use).
package androidx.lifecycle;

public class B_2 {
    public final int a;

    public B_2(int a) {
        this.a = a;
    }
}

// Stand-in for obfuscated androidx.lifecycle.N_2: an (owner, kind) observer handle; it keeps both for the code that receives it.
package androidx.lifecycle;

public class N_2 {
    public final Object a;
    public final int b;

    public N_2(Object owner, int kind) {
        this.a = owner;
        this.b = kind;
    }
}

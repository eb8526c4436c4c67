// Stand-in for obfuscated androidx.lifecycle.C_2: a LiveData-like holder whose j() stores a value.
package androidx.lifecycle;

public class C_2 extends A_2 {
    public C_2() {
    }

    /** Obfuscated setValue. */
    public void j(Object value) {
        i(value);
    }
}

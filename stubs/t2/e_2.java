// Stand-in for Lottie's KeyPath (obfuscated name).
package t2;

public class e_2 extends app.keys.KeyList {
    public e_2(String... keys) {
        super(keys);
    }
}

// Stand-in for Lottie's KeyPath (renamed copy).
package keys;

public class KeyList extends app.keys.KeyList {
    public KeyList(String... keys) {
        super(keys);
    }
}

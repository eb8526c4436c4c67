// Stand-in for obfuscated androidx.fragment.app.n_2: a Fragment subclass (DialogFragment) the app type-tests.
package androidx.fragment.app;

public class n_2 extends Fragment {
    public n_2() {
    }
}

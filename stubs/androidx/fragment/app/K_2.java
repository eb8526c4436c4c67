// Stand-in for obfuscated androidx.fragment.app.K_2 = FragmentLifecycleCallbacksHolder (callback a, recursive b).
package androidx.fragment.app;

import com.onesignal.e2_2;

public class K_2 {
    public final e2_2 a;
    public final boolean b;

    public K_2(e2_2 callback, boolean recursive) {
        a = callback;
        b = recursive;
    }
}

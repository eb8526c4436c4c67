// Stand-in for obfuscated androidx.lifecycle.H_2 = ProcessLifecycleOwner (joined: the singleton is created as this subclass).
package androidx.lifecycle;

public class H_2 extends ProcessLifecycleOwner {
    H_2() {
    }
}

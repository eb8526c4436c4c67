// Stand-in for obfuscated androidx.lifecycle.Y_2: a field type only (held by androidx.activity.f_2).
package androidx.lifecycle;

public class Y_2 {
}

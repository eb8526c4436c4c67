// Stand-in for obfuscated androidx.activity.result.g_2 = ActivityResultRegistry: a type only (returned by the app's getRegistry()).
package androidx.activity.result;

public class g_2 {
}

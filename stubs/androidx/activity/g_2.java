// Stand-in for obfuscated androidx.activity.g_2 = ComponentActivity: the Activity level whose static access$001 runs the platform back press (used by the back-press runnable).
package androidx.activity;

import android.app.Activity;

public class g_2 extends Activity {
    /** Synthetic accessor: Activity.onBackPressed() of the given activity, bypassing overrides. */
    public static void access$001(g_2 activity) {
        activity.platformBackPressed();
    }

    void platformBackPressed() {
        super.onBackPressed();
    }
}

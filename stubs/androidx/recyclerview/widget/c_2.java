// Stand-in for obfuscated androidx.recyclerview.widget.c_2: a per-application holder built from the Application (its only use is construction).
package androidx.recyclerview.widget;

import android.content.Context;

public class c_2 {
    public final Context context;

    public c_2(Context context) {
        this.context = context;
    }
}

// Stand-in for an R8-merged helper in com.onesignal: sets a StaticLayout.Builder's text direction.
package com.onesignal;

import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;

public final class I1_2 {
    public static void h(StaticLayout.Builder builder, TextDirectionHeuristic heuristic) {
        builder.setTextDirection(heuristic);
    }
}

// Stand-in for an obfuscated play-services-base platform check: true from Android 13 (API 33) on.
package com.google.android.gms.internal.base;

import android.os.Build;

public final class zan {
    public static boolean zaa() {
        return Build.VERSION.SDK_INT >= 33;
    }
}

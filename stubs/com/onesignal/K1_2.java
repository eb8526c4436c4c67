// Stand-in for OneSignal's obfuscated prefs helper: e(prefsName, key, default) reads a string (none stored here).
package com.onesignal;

public final class K1_2 {
    public static final String a = "OneSignal";

    public static String e(String prefsName, String key, String defaultValue) {
        return defaultValue;
    }
}

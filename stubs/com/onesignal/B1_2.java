// Stand-in for OneSignal's obfuscated facade: log levels, app id, privacy consent, init (push is off here).
package com.onesignal;

import android.content.Context;

public final class B1_2 {
    /** Visual log level. */
    public static A1_2 f = A1_2.NONE;
    /** Logcat log level. */
    public static A1_2 g = A1_2.NONE;
    static String appId;
    static boolean privacyConsent;

    /** setAppId */
    public static void M(String id) {
        appId = id;
    }

    /** setRequiresUserPrivacyConsent */
    public static void P(boolean required) {
        privacyConsent = required;
    }

    /** initWithContext: nothing to start without a push service. */
    public static void y(Context context) {
    }
}

// Stand-in for OneSignal's obfuscated LOG_LEVEL enum.
package com.onesignal;

public enum A1_2 {
    NONE, VERBOSE
}

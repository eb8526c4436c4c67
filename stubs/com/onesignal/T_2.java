// Stand-in for an obfuscated OneSignal callback interface: receives a processing result (U_2).
package com.onesignal;

public interface T_2 {
    void a(U_2 result);
}

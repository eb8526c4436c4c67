// Stand-in for an obfuscated OneSignal processing result: b and d flag a handled message.
package com.onesignal;

public class U_2 {
    public boolean b;
    public boolean d;
}

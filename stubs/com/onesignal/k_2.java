// Stand-in for an obfuscated class in com.onesignal, only passed to ActivityCallbackHandler(k_2) (no members used).
package com.onesignal;

public class k_2 {
}

// Stand-in for an R8-renamed androidx fragment internal in com.onesignal: a0() is its detach hook (nothing to do).
package com.onesignal;

public class t0_2 {
    public void a0() {
    }
}

// Stand-in for an R8-renamed androidx fragment internal in com.onesignal: holds a t0_2 in a.
package com.onesignal;

public class i1_2 {
    public Object a;
}

// Stand-in for an R8-renamed fragment lifecycle callbacks object in com.onesignal: p = its FragmentManager, o = an i1_2.
package com.onesignal;

public class e2_2 {
    public Object p;
    public Object o;
}

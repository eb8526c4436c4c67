/*
 * Holds two public mutable fields, an Object and a Y_2, with no behavior.
 */
package androidx.activity;

import androidx.lifecycle.Y_2;

public final class f_2 {
    public Object a;
    public Y_2 b;
}

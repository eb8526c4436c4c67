// Stand-in for obfuscated androidx.viewpager.widget.c_2 = ViewPager.ItemInfo (object a, position b, scrolling c, widthFactor d, offset e).
package androidx.viewpager.widget;

public class c_2 {
    public Object a;
    public int b;
    public boolean c;
    public float d;
    public float e;

    public c_2() {
    }
}

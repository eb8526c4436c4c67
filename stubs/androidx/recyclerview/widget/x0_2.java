// Stand-in for obfuscated androidx.recyclerview.widget.x0_2: a plain holder of five ints (a..e) the app uses as a small value record.
package androidx.recyclerview.widget;

public class x0_2 {
    public int a;
    public int b;
    public int c;
    public int d;
    public int e;

    public x0_2() {
    }
}

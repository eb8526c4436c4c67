// Stand-in for obfuscated androidx.fragment.app.d0_2 = FragmentPagerAdapter (joined: extends the stand-in).
package androidx.fragment.app;

public abstract class d0_2 extends FragmentPagerAdapter {
    public d0_2(FragmentManager fm) {
        super(fm);
    }
}

// Stand-in for obfuscated androidx.recyclerview.widget.m_2: the app's "load more" scroll listener (owner b, kind 1 backgrounds / 2 GIFs); on each scroll it runs the app's androidx.activity.d_2 branch 25 or 26 (looked up by name so this stub compiles on its own).
package androidx.recyclerview.widget;

public class m_2 extends RecyclerView.OnScrollListener {
    public final Object b;
    public final int kind;

    public m_2(Object owner, int kind) {
        this.b = owner;
        this.kind = kind;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        try {
            Runnable r = (Runnable) Class.forName("androidx.activity.d_2").getConstructor(Object.class, int.class)
                    .newInstance(this, kind == 1 ? 25 : 26);
            r.run();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}

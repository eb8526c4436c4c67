// Stand-in for Lottie's TextDelegate (renamed copy) made for a drawable instead of a view.
package app.anim;

public class TextReplacer extends o2.B_2 {
    public final Object drawable;

    public TextReplacer(Object drawable) {
        super();
        this.drawable = drawable;
    }
}

// Stand-in for androidx CardView: a FrameLayout with a rounded, filled background.
package androidx.cardview.widget;

import android.content.Context;
import android.util.AttributeSet;

public class CardView extends android.widget.FrameLayout {
    public CardView(Context context) {
        super(context);
    }

    public CardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // app:cardBackgroundColor, app:cardCornerRadius, app:cardElevation (declared in values/A1.xml, ascending ids)
        android.content.res.TypedArray a = context.obtainStyledAttributes(attrs, new int[]{
                brivador.textonvideo.animated.animatedtext.R.attr.cardBackgroundColor,
                brivador.textonvideo.animated.animatedtext.R.attr.cardCornerRadius,
                brivador.textonvideo.animated.animatedtext.R.attr.cardElevation});
        if (a.hasValue(0)) mBackground.setColor(a.getColor(0, 0xFFFFFFFF));
        mBackground.setCornerRadius(a.getDimension(1, 0f));
        setElevation(a.getDimension(2, 0f));
        a.recycle();
    }

    /** Content padding (obfuscated mContentPadding) and shadow bounds (obfuscated mShadowBounds). */
    public final android.graphics.Rect q_3 = new android.graphics.Rect();
    public final android.graphics.Rect p = new android.graphics.Rect();
    private final android.graphics.drawable.GradientDrawable mBackground = new android.graphics.drawable.GradientDrawable();
    private boolean mPreventCornerOverlap = true;

    {
        mBackground.setColor(0xFFFFFFFF);
        setBackground(mBackground);
    }

    public boolean getPreventCornerOverlap() {
        return mPreventCornerOverlap;
    }

    /** Obfuscated static accessor that sets the real padding of the card. */
    public static void a(CardView card, int left, int top, int right, int bottom) {
        card.setPadding(left, top, right, bottom);
    }
}

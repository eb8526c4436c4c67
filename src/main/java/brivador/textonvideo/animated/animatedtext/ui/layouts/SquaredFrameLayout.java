/*
 * Frame that sets its height from its measured width and a width:height ratio given to
 * setAspectRatio, 1:1 until changed.
 */
package brivador.textonvideo.animated.animatedtext.ui.layouts;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * FrameLayout whose height follows its width by the aspect ratio set (square by default).
 */
public class SquaredFrameLayout extends FrameLayout {
    private float ratioWidth = 1;
    private float ratioHeight = 1;

    public SquaredFrameLayout(Context context) {
        super(context);
    }

    public SquaredFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAspectRatio(float width, float height) {
        ratioWidth = width;
        ratioHeight = height;
        // requestLayout makes the new ratio take effect on the next measure pass.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Height is width times ratioHeight over ratioWidth, truncated: width 1080 at 16:9 gives
        // 607.5, so 607. The parent's height spec is ignored and both sizes go down as EXACTLY.
        int height = (int) (width * ratioHeight / ratioWidth);
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
}

/*
 * A ViewPager that declares only the inflation constructor, so measuring and paging stay exactly
 * as in ViewPager.
 */
package brivador.textonvideo.animated.animatedtext.legend.helpers;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class WrapContentHeightViewPager extends ViewPager {

    public WrapContentHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

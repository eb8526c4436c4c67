// Stand-in for styling.StyledAttributes = renamed material ThemeEnforcement.obtainStyledAttributes: reads the attributes from the XML only (library default styles are not present).
package styling;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

public final class StyledAttributes {
    private StyledAttributes() {
    }

    public static TypedArray obtain(Context context, AttributeSet attrs, int[] styleable, int defStyleAttr, int defStyleRes) {
        return context.obtainStyledAttributes(attrs, styleable, 0, 0);
    }
}

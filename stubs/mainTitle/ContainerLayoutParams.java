// Stand-in for mainTitle.ContainerLayoutParams = renamed ConstraintLayout.LayoutParams; the class ConstraintLayout's stand-in creates, so casts to every name fit.
package mainTitle;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class ContainerLayoutParams extends constraint.ContainerLayoutParams {
    public ContainerLayoutParams(int width, int height) {
        super(width, height);
    }

    public ContainerLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
    }

    public ContainerLayoutParams(Context c, AttributeSet attrs) {
        super(c, attrs);
    }
}

// Stand-in for constraint.ContainerLayoutParams = renamed ConstraintLayout.LayoutParams.
package constraint;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class ContainerLayoutParams extends androidx.constraintlayout.widget.ConstraintLayout.LayoutParams {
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

// Stand-in for a state-animated drawable (renamed): refresh(immediately) brings its drawing state up to date before it is invalidated.
package drawable;

import android.graphics.drawable.Drawable;

public abstract class StateDrawable extends Drawable {
    public void refresh(boolean immediately) {
    }
}

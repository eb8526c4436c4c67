// Stand-in for the animation drawable's base class (renamed): a Drawable.
package drawable;

import android.graphics.drawable.Drawable;

public abstract class BaseDrawable extends Drawable {
}

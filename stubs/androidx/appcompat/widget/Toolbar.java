// Stand-in for androidx.appcompat Toolbar: the platform Toolbar under the appcompat name.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

public class Toolbar extends android.widget.Toolbar {
    public Toolbar(Context context) {
        super(context);
    }

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Toolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Obfuscated body of the posted show-overflow-menu runnable. */
    public void v() {
        showOverflowMenu();
    }
}

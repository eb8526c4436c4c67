// Stand-in for app.ui.compat.ViewBehavior = renamed CoordinatorLayout.Behavior: told when it is attached to / detached from a child's layout params.
package app.ui.compat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public abstract class ViewBehavior {
    public ViewBehavior() {
    }

    public ViewBehavior(Context context, AttributeSet attrs) {
    }

    public void onAttachedToLayoutParams(ViewGroup.LayoutParams params) {
    }

    public void onDetachedFromLayoutParams() {
    }
}

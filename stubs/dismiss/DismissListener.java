// Stand-in for dismiss.DismissListener = renamed material SwipeDismissBehavior.OnDismissListener.
package dismiss;

import android.view.View;

public interface DismissListener {
    void onDismiss(View view);

    default void onDragStateChanged(int state) {
    }
}

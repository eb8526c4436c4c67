// Stand-in for gesture.GestureHelper = renamed androidx.core GestureDetectorCompat (joined: extends its stand-in; onEvent = onTouchEvent).
package gesture;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

public class GestureHelper extends androidx.core.view.GestureDetectorCompat {
    public GestureHelper(Context context, GestureDetector.OnGestureListener listener) {
        super(context, listener);
    }

    public boolean onEvent(MotionEvent event) {
        return onTouchEvent(event);
    }
}

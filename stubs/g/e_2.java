// Stand-in for Lottie's LottieValueCallback (obfuscated name) holding a fixed point.
package g;

import android.graphics.PointF;

public class e_2 extends app.base.ExecutorHolder {
    public e_2(PointF value) {
        super((Object) value);
    }
}

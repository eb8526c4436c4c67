// Stand-in for scroll.AutoScroller = renamed androidx.core ListViewAutoScrollHelper: the state its scroll runnable reads.
package scroll;

import android.view.View;
import android.widget.ListView;

public class AutoScroller {
    public final ScrollRamp ramp = new ScrollRamp();
    public final View target;
    public final ListView listView;
    public boolean animating;
    public boolean needsReset;
    public boolean needsCancel;

    public AutoScroller(ListView target) {
        this.target = target;
        this.listView = target;
    }

    /** True while the list can still scroll in the ramp's direction. */
    public boolean shouldAnimate() {
        return ramp.delta != 0 && listView.canScrollList(ramp.delta > 0 ? 1 : -1);
    }
}

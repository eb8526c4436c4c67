// Stand-in for pzienowicz AutoScrollViewPager: a ViewPager that moves to the next page every interval while started.
package pl.pzienowicz.autoscrollviewpager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class AutoScrollViewPager extends ViewPager {
    /** Whether auto-scroll is started. */
    public boolean t;
    private long interval = 1500L;
    private boolean cycle = true;
    private boolean stopScrollWhenTouch = true;

    /** Message 0 moves one page on and schedules the next move. */
    public final Handler y = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what != 0 || !t || getAdapter() == null || getAdapter().getCount() <= 1) return;
            int next = getCurrentItem() + 1;
            if (next >= getAdapter().getCount()) {
                if (!cycle) return;
                next = 0;
            }
            setCurrentItem(next, true);
            sendEmptyMessageDelayed(0, interval);
        }
    };

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void setCycle(boolean cycle) {
        this.cycle = cycle;
    }

    public void setStopScrollWhenTouch(boolean stopScrollWhenTouch) {
        this.stopScrollWhenTouch = stopScrollWhenTouch;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (stopScrollWhenTouch && ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            t = false;
            y.removeMessages(0);
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        y.removeMessages(0);
        super.onDetachedFromWindow();
    }
}

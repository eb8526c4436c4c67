/*
 * Seek bar that passes each touch first to a GestureHelper built around a DoubleTapListener, and
 * falls back to normal seek handling only when the helper does not consume the event. A double-tap
 * callback and a debounce interval are stored on the bar. Every instance shares one daemon Timer.
 */
package brivador.textonvideo.animated.animatedtext.legend.helpers;

import callbacks.DoubleTapCallback;
import callbacks.DoubleTapListener;

import alertDialog.GestureHelper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSeekBar;

import java.util.Timer;

public class DoubleTapSeekBar extends AppCompatSeekBar{
    public int debounceTimeInMs = 200;
    public boolean gesturesEnabled = true;
    public DoubleTapCallback doubleTapListener ;
    /**
     * Created once as a daemon timer, so its thread does not block VM exit and every bar queues
     * work onto the same thread.
     */
    private static final Timer SHARED_DEBOUNCE_TIMER = new Timer(true);
    public final Timer debounceTimer = SHARED_DEBOUNCE_TIMER;
    public void setDoubleTapEvent(DoubleTapCallback  doubleTapListener){
        this.doubleTapListener = doubleTapListener ;
    }
    public final GestureHelper gestureDetector;

    public DoubleTapSeekBar(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureHelper(context, new DoubleTapListener(this,this));
    }

    @Override
    public final boolean onTouchEvent(final MotionEvent ev) {
        // When disabled, the bar reports the event as unhandled, so neither gestures nor dragging
        // react.
        if (!gesturesEnabled)
            return false;
        // A gesture the helper consumes never reaches the seek bar's own handling, so the thumb
        // does not move for it.
        if (gestureDetector.onTouch(ev))
            return true;

        return super.onTouchEvent(ev);
    }

    public void setDebounceTimeInMs(final int debounceTimeInMs)
    {
        this.debounceTimeInMs = debounceTimeInMs;
    }



}

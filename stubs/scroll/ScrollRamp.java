// Stand-in for scroll.ScrollRamp = renamed androidx.core AutoScrollHelper.ClampedScroller: the ramp-up / ramp-down value of an auto-scroll.
package scroll;

public class ScrollRamp {
    public int rampUpDuration = 500;
    public int rampDownDuration = 500;
    public long startTime = Long.MIN_VALUE;
    public long stopTime = -1L;
    public long lastTime;
    public float stopValue;
    public float delta;

    public ScrollRamp() {
    }

    /** 0..1 rising over rampUpDuration after startTime, falling over rampDownDuration after stopTime. */
    public float valueAt(long currentTime) {
        if (currentTime < startTime) return 0f;
        if (stopTime < 0 || currentTime < stopTime) {
            return Math.max(0f, Math.min(1f, (currentTime - startTime) / (float) rampUpDuration)) * 0.5f;
        }
        long elapsed = currentTime - stopTime;
        return (1f - stopValue) + stopValue * Math.max(0f, Math.min(1f, elapsed / (float) rampDownDuration));
    }
}

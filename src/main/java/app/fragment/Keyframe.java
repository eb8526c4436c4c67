/*
 * Describes one animation segment: a start and end value, the frames where it begins and ends, and
 * an optional interpolator. It can map those frames onto 0–1 progress across its `Composition`.
 * Both progress values are computed on first use and cached. The end progress builds on the start
 * progress.
 */
package app.fragment;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import animation.Composition;

public class Keyframe {

    public final Composition composition;
    public Object endValue;
    public final Object startValue;
    /**
     * A null interpolator marks a step keyframe, as `isStepKeyframe` reports.
     */
    public final Interpolator interpolator;
    public final float startFrame;
    /**
     * May be null, which makes the end progress 1.
     */
    public Float endFrame;
    // Marker values meaning "not set yet".
    public float startProgressSentinel = -3987645.8f;
    public float endProgressSentinel = -3987645.8f;
    public int startColorSentinel = 784923401;
    public int endColorSentinel = 784923401;
    // Float.MIN_VALUE means the progress has not been computed yet.
    public float startProgressCache = Float.MIN_VALUE;
    public float endProgressCache = Float.MIN_VALUE;
    public PointF startPoint = null;
    public PointF endPoint = null;

    public Keyframe(Composition composition, Object startValue,
                    Object endValue, Interpolator interpolator, float startFrame, Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Without a composition it returns 1 and caches nothing. Example: a composition spanning
     * frames 0–100, with `startFrame` 20 and `endFrame` 50, gives 0.2 + 30/100 = 0.5.
     */
    public final float getEndProgress() {
        Composition comp = this.composition;
        if (comp == null) {
            return 1.0f;
        }
        if (this.endProgressCache == Float.MIN_VALUE) {
            if (this.endFrame == null) {
                this.endProgressCache = 1.0f;
            } else {
                float startProgress = this.getStartProgress();
                float endFrame = this.endFrame.floatValue();
                float startFrame = this.startFrame;
                float duration = comp.endFrame - comp.startFrame;
                this.endProgressCache = startProgress + ((endFrame - startFrame) / duration);
            }
        }
        return this.endProgressCache;
    }

    /**
     * Returns the start frame's offset within the composition as a fraction of its length.
     * Example: frames 0–100 with `startFrame` 20 gives 0.2. Without a composition it returns 0.
     */
    public final float getStartProgress() {
        Composition comp = this.composition;
        if (comp == null) {
            return 0.0f;
        }
        if (this.startProgressCache == Float.MIN_VALUE) {
            float startFrame = this.startFrame;
            float compositionStart = comp.startFrame;
            this.startProgressCache = (startFrame - compositionStart) / (comp.endFrame - compositionStart);
        }
        return this.startProgressCache;
    }

    public final boolean isStepKeyframe() {
        return this.interpolator == null;
    }

    /**
     * Builds a constant keyframe: the same value at both ends, no composition (so progress is
     * always 0 to 1), and frames spanning the whole float range.
     */
    public Keyframe(Object value) {
        this.composition = null;
        this.startValue = value;
        this.endValue = value;
        this.interpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }

    @Override
    public final String toString() {
        return "Keyframe{startValue=" + this.startValue + ", endValue=" + this.endValue + ", startFrame=" + this.startFrame + ", endFrame=" + this.endFrame + ", interpolator=" + this.interpolator + '}';
    }
}

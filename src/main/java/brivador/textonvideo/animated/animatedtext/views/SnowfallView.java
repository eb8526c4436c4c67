/*
 * Draws an animation of falling flakes. The constructor reads sizes, speeds, alpha and flags from
 * styled attributes, and onSizeChanged builds flakeCount Snowflake objects that share one
 * SnowflakeParams. Each onDraw draws the flakes still in play, as a bitmap or a circle, then posts
 * a SnowflakesUpdateTask for them to a handler on an UpdateSnowflakesThread, which exists only
 * between attach and detach. When no flake remains the view hides itself, and going GONE resets
 * every flake.
 */
package brivador.textonvideo.animated.animatedtext.views;

import tasks.SnowflakesUpdateTask;

import kotlin.Lazy;

import app.ads.StyleableIds;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.AttributeSet;
import android.view.View;

import com.bumptech.glide.c_2;

import snowfall.Snowflake;
import snowfall.SnowflakeParams;
import snowfall.UpdateSnowflakesThread;

import java.util.ArrayList;
import java.util.List;

public final class SnowfallView extends View {
    public final boolean blurred;
    public Bitmap bitmap;
    /**
     * Null until the first size change, so an onDraw before then finds no flakes and hides the
     * view.
     */
    public Snowflake[] snowflakes;
    public final int flakeCount;
    /**
     * A fresh thread is created on every attach and quit on detach, and updateSnowflakes posts
     * through its handler.
     */
    public UpdateSnowflakesThread updateSnowflakesThread;
    public final int minAlpha;
    public final int maxAlpha;
    public final int maxAngle;
    public final int minSizePx;
    /**
     * Not final, because setFlax overwrites it.
     */
    public int maxSizePx;
    public final int minSpeed;
    public final int maxSpeed;
    public final boolean shadow;

    public static final int DEFAULT_STATE;

    static {
        DEFAULT_STATE = 0;
    }


    public SnowfallView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Values are read by index from StyleableIds.colorAttrIds, and each getter returns the
        // given default when the attribute is unset.
        TypedArray array = context.obtainStyledAttributes(attrs, StyleableIds.colorAttrIds);

        try {
            this.flakeCount = array.getInt(10, 200);
            Drawable drawable = array.getDrawable(3);
            // Holds c_2.A's result when a drawable attribute is set, and null otherwise, in which
            // case flakes are drawn as circles.
            this.bitmap = drawable != null ? c_2.A(drawable) : null;
            this.minAlpha = array.getInt(1, 150);
            this.maxAlpha = array.getInt(0, 250);
            this.maxAngle = array.getInt(2, 10);
            // The defaults scale with density and the cast truncates, so at density 1.5 the sizes
            // are 3 and 12 px, and at 3.0 they are 6 and 24 px.
            this.minSizePx = array.getDimensionPixelSize(5, (int)((float)2 * this.getResources().getDisplayMetrics().density));
            this.maxSizePx = array.getDimensionPixelSize(4, (int)((float)8 * this.getResources().getDisplayMetrics().density));
            this.minSpeed = array.getInt(7, 2);
            this.maxSpeed = array.getInt(6, 8);
            this.shadow = array.getBoolean(9, false);
            this.blurred = array.getBoolean(8, false);
        } finally {
            // Recycling in finally releases the TypedArray even if a read throws.
            array.recycle();
        }

    }

    /**
     * Uses the current width and height, which is why it runs from onSizeChanged; before layout
     * both are 0.
     */
    public final Snowflake[] createSnowflakes() {
        int w = this.getWidth();
        int h = this.getHeight();
        SnowflakeParams settings = new SnowflakeParams(w, h, this.bitmap, this.minAlpha, this.maxAlpha, this.maxAngle, this.minSizePx, this.maxSizePx, this.minSpeed, this.maxSpeed, this.shadow, this.blurred);
        Snowflake[] snowflakes = new Snowflake[this.flakeCount];

        // A flakeCount of 0 gives an empty array, so onDraw finds nothing to draw and hides the
        // view.
        for (int i = 0; i < this.flakeCount; ++i) {
            Snowflake snowflake = new Snowflake(settings);
            snowflakes[i] = snowflake;
        }

        return snowflakes;
    }

    public final void updateSnowflakes() {
        Snowflake[] snowflakes = this.snowflakes;
        List<Snowflake> list;
        if (snowflakes != null) {
            list = new ArrayList<>();
            // Keep flakes that are still falling or currently inside the view
            for (Snowflake snowflake : snowflakes) {
                // A flake is kept if keepFalling is set or y lies strictly inside the parent; with
                // parentHeight 1000, y = 0 or y = 1000 and keepFalling false are dropped.
                if (snowflake.keepFalling || snowflake.y > 0.0 && snowflake.y < snowflake.params.parentHeight) {
                    list.add(snowflake);
                }
            }
        } else {
            list = null;
        }

        // Nothing is posted when no flake qualifies, and the handler is created on the first
        // getValue call of its Lazy.
        if (list != null && !list.isEmpty()) {
            UpdateSnowflakesThread thread = this.updateSnowflakesThread;
            ((Handler) ((Lazy<?>) thread.handler).getValue()).post(new SnowflakesUpdateTask(1, list, this));
        }

    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // In the layout editor nothing is drawn and no update is posted.
        if (this.isInEditMode()) {
            return;
        }

        Snowflake[] snowflakes = this.snowflakes;
        List<Snowflake> list;
        // Same filter as in updateSnowflakes, run again so that drawing and hiding use the current
        // state.
        if (snowflakes != null) {
            list = new ArrayList<>();
            for (Snowflake snowflake : snowflakes) {
                if (snowflake.keepFalling || snowflake.y > 0.0 && snowflake.y < snowflake.params.parentHeight) {
                    list.add(snowflake);
                }
            }
        } else {
            list = null;
        }

        if (list != null && !list.isEmpty()) {
            for (Snowflake snowflake : list) {
                Bitmap flakeBitmap = snowflake.bitmap;
                Lazy<?> paint = snowflake.paint;
                double x = snowflake.x;
                // A flake with a bitmap is drawn at (x, y) as its top-left corner, and one without
                // is drawn as a circle of its radius centred there.
                if (flakeBitmap != null) {
                    canvas.drawBitmap(flakeBitmap, (float) x, (float) snowflake.y, (Paint) paint.getValue());
                    continue;
                }
                canvas.drawCircle((float) x, (float) snowflake.y, snowflake.radius, (Paint) paint.getValue());
            }

            // Each drawn frame posts one update task for the flakes still in play to the
            // background handler.
            this.updateSnowflakes();
        } else {
            // 8 is View.GONE, and hiding this view triggers onVisibilityChanged, which resets
            // every flake.
            this.setVisibility(8);
        }

    }

    @Override
    public final void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Only this view becoming GONE counts; visibility changes reported for ancestors are
        // ignored.
        if (changedView == this && visibility == 8) {
            Snowflake[] snowflakes = this.snowflakes;
            if (snowflakes != null) {
                for (Snowflake snowflake : snowflakes) {
                    // Every flake is reset, including ones that were still falling.
                    snowflake.reset(null);
                }
            }
        }

    }


    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.updateSnowflakesThread = new UpdateSnowflakesThread(0);
    }

    @Override
    public final void onDetachedFromWindow() {
        HandlerThread thread = this.updateSnowflakesThread;
        // The thread is quit before the view detaches.
        thread.quit();
        super.onDetachedFromWindow();
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Each size change throws away the old flakes and their positions, and builds new ones
        // from the new size.
        this.snowflakes = this.createSnowflakes();
    }

    /**
     * The 35 is raw pixels, not scaled by density, and flakes are rebuilt at once using the
     * current size, so a call made before layout builds them for a 0 by 0 area.
     */
    public final void setFlax(Bitmap dr) {
        this.bitmap = dr;
        this.maxSizePx = 35;
        this.snowflakes = this.createSnowflakes();
    }

}

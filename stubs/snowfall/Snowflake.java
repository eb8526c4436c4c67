// Stand-in for snowfall.Snowflake = renamed android-snowfall Snowflake: one flake with a random size, alpha, speed and angle that falls down the area.
package snowfall;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Random;

import kotlin.Lazy;

public class Snowflake {
    private static final Random RANDOM = new Random();

    public final SnowflakeParams params;
    public double x;
    public double y;
    public float radius;
    public Bitmap bitmap;
    public boolean keepFalling = true;
    public boolean needsRefresh;
    private double speedX;
    private double speedY;
    private int alpha = 255;
    private Paint mPaint;
    public final Lazy<Paint> paint = new Lazy<Paint>() {
        @Override
        public synchronized Paint getValue() {
            if (mPaint == null) {
                mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                mPaint.setColor(Color.WHITE);
                mPaint.setStyle(Paint.Style.FILL);
            }
            return mPaint;
        }

        @Override
        public synchronized boolean isInitialized() {
            return mPaint != null;
        }
    };

    public Snowflake(SnowflakeParams params) {
        this.params = params;
        reset(null);
    }

    static int between(int min, int max) {
        return max <= min ? min : min + RANDOM.nextInt(max - min + 1);
    }

    /** Starts the flake again at a random place; positionY null = anywhere in the area. */
    public void reset(Double positionY) {
        needsRefresh = false;
        int size = between(params.sizeMinInPx, params.sizeMaxInPx);
        radius = size;
        if (params.image != null) bitmap = Bitmap.createScaledBitmap(params.image, Math.max(1, size), Math.max(1, size), false);
        float ratio = params.sizeMaxInPx == params.sizeMinInPx ? 1f : (size - params.sizeMinInPx) / (float) (params.sizeMaxInPx - params.sizeMinInPx);
        double speed = params.speedMin + ratio * (params.speedMax - params.speedMin);
        double angle = Math.toRadians(between(-params.angleMax, params.angleMax));
        speedX = speed * Math.sin(angle);
        speedY = speed * Math.cos(angle);
        alpha = between(params.alphaMin, params.alphaMax);
        paint.getValue().setAlpha(alpha);
        x = RANDOM.nextDouble() * Math.max(1, params.parentWidth);
        y = positionY != null ? positionY : RANDOM.nextDouble() * Math.max(1, params.parentHeight);
    }

    /** Moves the flake one step; it starts again above the area once it has left it (while it keeps falling). */
    public void update() {
        x += speedX;
        y += speedY;
        if (y > params.parentHeight) {
            if (keepFalling) reset(-(double) radius);
            else y = params.parentHeight + radius;
        }
        if (needsRefresh) reset(y);
    }
}

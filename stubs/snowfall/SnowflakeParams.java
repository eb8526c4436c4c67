// Stand-in for snowfall.SnowflakeParams = renamed android-snowfall Snowflake.Params: the area and the ranges flakes are drawn from.
package snowfall;

import android.graphics.Bitmap;

public class SnowflakeParams {
    public final int parentWidth, parentHeight;
    public final Bitmap image;
    public final int alphaMin, alphaMax, angleMax, sizeMinInPx, sizeMaxInPx, speedMin, speedMax;
    public final boolean shadow, blurred;

    public SnowflakeParams(int parentWidth, int parentHeight, Bitmap image, int alphaMin, int alphaMax, int angleMax,
                           int sizeMinInPx, int sizeMaxInPx, int speedMin, int speedMax, boolean shadow, boolean blurred) {
        this.parentWidth = parentWidth;
        this.parentHeight = parentHeight;
        this.image = image;
        this.alphaMin = alphaMin;
        this.alphaMax = alphaMax;
        this.angleMax = angleMax;
        this.sizeMinInPx = sizeMinInPx;
        this.sizeMaxInPx = sizeMaxInPx;
        this.speedMin = speedMin;
        this.speedMax = speedMax;
        this.shadow = shadow;
        this.blurred = blurred;
    }
}

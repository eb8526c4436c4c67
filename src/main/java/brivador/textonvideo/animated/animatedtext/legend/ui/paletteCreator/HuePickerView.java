/*
 * Draws a horizontal hue bar with a circular selector and maps x positions linearly onto 0 to 360
 * degrees. An up or move touch converts x through hueAt and calls setHue with true. setHue places
 * the selector, fills it with the pure hue and forwards the hue to the ColorPickerView that owns
 * the callback. onMeasure derives the bar band, selector height and radius from the view's height.
 */
package brivador.textonvideo.animated.animatedtext.legend.ui.paletteCreator;

import androidx.core.content.ContextCompat;

import common.CallbackAdapter;

import app.ui.handlers.HueCallback;

import brivador.textonvideo.animated.animatedtext.legend.R;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class HuePickerView extends View {

    /**
     * Saturation and value stay at 1, so the selector fill is always the pure hue.
     */
    public final float[] hsv = {0.0f, 1.0f, 1.0f};
    public HueCallback callback;

    public Paint huePaint;

    public int barBottom;
    public int barTop;
    public final Paint fillPaint;
    public int radius;
    public LinearGradient hueGradient;
    public int selectorX;
    public int selectorY;
    public final Paint strokePaint;

    public int width;

    public HuePickerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        fillPaint = new Paint(1);
        Paint paint = new Paint(1);
        strokePaint = paint;
        paint.setColor(ContextCompat.getColor(context, R.color.mario100));
        strokePaint.setStrokeWidth(context.getResources().getDimension(R.dimen.picker_stroke_width));
        strokePaint.setStyle(Paint.Style.STROKE);
        setHue(0.0f, false);
        invalidate();
    }

    // Maps an x position on the bar to a hue in degrees.
    public final float hueAt(float f) {
        if (f < 0.0f) {
            f = 0.0f;
        } else {
            int i = width;
            if (f > ((float) i)) {
                f = (float) i;
            }
        }
        // Example: width 300 and x 150 give 180 degrees.
        return (f * (1.0f / ((float) width))) * 360.0f;
    }

    public final void setHue(float f, boolean z) {
        // Inverse of hueAt: 180 degrees with width 300 puts the selector at 150; before measuring,
        // width is 0 and the selector sits at 0.
        selectorX = (int) ((f / 360.0f) * ((float) width));
        float[] fArr = hsv;
        fArr[0] = f;
        fillPaint.setColor(Color.HSVToColor(255, fArr));
        HueCallback hueCallback = callback;
        if (hueCallback != null) {
            ((ColorPickerView) ((CallbackAdapter) hueCallback).owner).setHue(f, z);
        }
    }

    public void setCallback(HueCallback hueCallback) {
        callback = hueCallback;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (huePaint == null) {
            huePaint = new Paint();
            // Seven stops from red back to red put each primary or secondary color 60 degrees
            // apart, matching hueAt's linear map; the gradient is built once with the width at
            // first draw.
            LinearGradient linearGradient = new LinearGradient(0.0f, 0.0f, (float) width, 0.0f, new int[]{Color.parseColor("#FF0000"), Color.parseColor("#ffff00"), Color.parseColor("#00ff00"), Color.parseColor("#00ffff"), Color.parseColor("#0000ff"), Color.parseColor("#ff00ff"), Color.parseColor("#ff0000")}, null, Shader.TileMode.MIRROR);
            hueGradient = linearGradient;
        }
        huePaint.setShader(hueGradient);
        canvas.drawRect(0.0f, (float) barTop, (float) getMeasuredWidth(), (float) barBottom, huePaint);
        canvas.drawCircle((float) selectorX, (float) selectorY, (float) radius, fillPaint);
        canvas.drawCircle((float) selectorX, (float) selectorY, (float) radius, strokePaint);
    }

    @Override
    public final void onMeasure(int i, int i2) {
        setMeasuredDimension(i, i2);
        width = getMeasuredWidth();
        int measuredHeight = getMeasuredHeight();
        float f = (float) measuredHeight;
        // Example: height 50 gives radius 20, selectorY 25 and a bar from 20 to 30, so the circle
        // extends beyond the bar.
        radius = (int) (0.4f * f);
        selectorY = measuredHeight / 2;
        barTop = (int) (f * 0.4f);
        barBottom = (int) (f * 0.6f);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        int actionMasked = motionEvent.getAction() & 255;
        int x = (int) motionEvent.getX();
        // Only up and move change the hue; a down event just redraws.
        if (actionMasked == 1 || actionMasked == 2) {
            setHue(hueAt((float) x), true);
        }
        invalidate();
        return true;
    }
}

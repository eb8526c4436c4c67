/*
 * Draws a saturation/brightness square for the current hue with a circular selector, and turns
 * touches into colors. The hue arrives through setHue, either from the linked HuePickerView via a
 * CallbackAdapter or from setColorValue, which converts an int color into a selector position plus
 * a hue. Every color change ends in applyColor. It sets the selector fill, rewrites the hex field
 * and, when the change is committed (z true), stores the color in the PaletteActivity reached
 * through the callback's target, at that activity's selectedIndex.
 */
package brivador.textonvideo.animated.animatedtext.legend.ui.paletteCreator;

import androidx.core.content.ContextCompat;

import common.CallbackAdapter;

import app.media.MediaAdapter;

import app.ui.handlers.ColorCallback;

import app.ui.legacy.HexTextWatcher;

import brivador.textonvideo.animated.animatedtext.legend.R;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

public class ColorPickerView extends View {

    /**
     * Only the hue slot changes; saturation and value stay at 1, so HSVToColor(hsv) gives the pure
     * hue used as the square's right edge.
     */
    public final float[] hsv = {1.0f, 1.0f, 1.0f};
    /**
     * Scratch array shared by pickColor and setColorValue; setHue writes the hue into slot 0, and
     * pickColor writes slots 1 and 2.
     */
    public final float[] hsvBuffer = new float[3];
    public final HexTextWatcher hexWatcher =new HexTextWatcher(this,2);

    public Paint gradientPaint;
    public EditText hexInput;
    public final Paint fillPaint;
    public final Paint strokePaint;


    public LinearGradient gradient;
    public HuePickerView huePicker;

    /**
     * width, height and radius come from onMeasure and are zero before the first measure.
     */
    public int height;
    public int radius;
    public int width;
    public int selectorX;
    public int selectorY;
    public ColorCallback callback;



    public ColorPickerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        fillPaint = new Paint(1);
        Paint paint = new Paint(1);
        strokePaint = paint;
        paint.setColor(ContextCompat.getColor(context, R.color.mario100));
        strokePaint.setStrokeWidth(context.getResources().getDimension(R.dimen.picker_stroke_width));
        strokePaint.setStyle(Paint.Style.STROKE);
        setHue(0.0f, false);
    }

    // Saturation follows x, brightness follows y.
    public final int pickColor(float f, float f2) {
        // Clamps the point into 0..width by 0..height, so touches outside the view still give a
        // color on the square's edge.
        if (f < 0.0f) {
            f = 0.0f;
        } else {
            int i = width;
            if (f > ((float) i)) {
                f = (float) i;
            }
        }
        if (f2 < 0.0f) {
            f2 = 0.0f;
        } else {
            int i2 = height;
            if (f2 > ((float) i2)) {
                f2 = (float) i2;
            }
        }
        float[] fArr = hsvBuffer;
        // Example: width 200, height 100, point (50, 25) gives saturation 0.25 and value 0.75.
        fArr[1] = (1.0f / ((float) width)) * f;
        fArr[2] = 1.0f - (f2 * (1.0f / ((float) height)));
        return Color.HSVToColor(fArr);
    }

    public final void applyColor(int i, boolean z) {
        fillPaint.setColor(i);
        // The mask drops alpha and keeps RGB; for example 0xFF336699 formats as "#336699".
        String format = String.format("#%06X", new Object[]{Integer.valueOf(16777215 & i)});
        ColorCallback colorCallback = callback;
        if (colorCallback != null) {
            // The callback must be a MediaAdapter whose target is a PaletteActivity, or these
            // casts throw.
            MediaAdapter mediaAdapter = (MediaAdapter) colorCallback;
            // Only committed changes reach the palette; setColorValue from selectSwatch passes
            // false, so loading a swatch does not write it back.
            if (z) {
                Log.v("col", "color " + format);

                PaletteActivity activity = (PaletteActivity)mediaAdapter.target;
                RelativeLayout relativeLayout = activity.swatchViews[activity.selectedIndex];
                relativeLayout.setBackgroundColor(i);

                activity.palette.colors[activity.selectedIndex] = i;
            }
        }
        if (hexInput != null) {
            HexTextWatcher hexTextWatcher = hexWatcher;
            // setText fires TextWatcher callbacks, so the watcher is detached around the write to
            // keep this update from feeding back into it.
            hexInput.removeTextChangedListener(hexTextWatcher);
            hexInput.setText(format);
            hexInput.addTextChangedListener(hexTextWatcher);
        }
    }

    public final void setColorValue(int i, boolean z) {
        float[] fArr = hsvBuffer;
        Color.colorToHSV(i, fArr);

        // Inverse of pickColor: saturation 0.5 and value 0.25 with width 200 and height 100 put
        // the selector at (100, 75).
        selectorX = (int) (fArr[1] * ((float) width));
        selectorY = (int) ((1.0f - fArr[2]) * ((float) height));
        // setHue recomputes the color from the new selector; integer truncation of the position
        // can shift it slightly from i.
        setHue(fArr[0], z);

        HuePickerView huePickerView = huePicker;
        if (huePickerView != null) {
            float[] fArr2 = new float[3];
            Color.colorToHSV(i, fArr2);
            // HuePickerView.setHue calls back into this view's setHue through its callback, so the
            // hue and color are applied once more, still with false.
            huePickerView.setHue(fArr2[0], false);
            huePickerView.invalidate();
        }
    }

    public final void setHue(float f, boolean z) {
        hsv[0] = f;
        hsvBuffer[0] = f;
        // The selector is not moved; the color at the same saturation and brightness is recomputed
        // under the new hue.
        applyColor(pickColor((float) selectorX, (float) selectorY), z);
        invalidate();
    }

    public void setCallback(ColorCallback colorCallback) {
        callback = colorCallback;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The vertical white-to-black gradient is built once, from the height at first draw, and
        // is not rebuilt if the size later changes.
        if (gradientPaint == null) {
            gradientPaint = new Paint();
            LinearGradient linearGradient = new LinearGradient(0.0f, 0.0f, 0.0f, (float) getMeasuredHeight(), -1, -16777216, Shader.TileMode.CLAMP);
            gradient = linearGradient;
        }
        // The horizontal white-to-hue gradient is rebuilt on each draw because the hue can change
        // between draws.
        LinearGradient gradient2 = new LinearGradient(0.0f, 0.0f, (float) getMeasuredWidth(), 0.0f, -1, Color.HSVToColor(hsv), Shader.TileMode.CLAMP);
        Paint paint = gradientPaint;
        // MULTIPLY gives white at top-left, the pure hue at top-right and black along the bottom,
        // matching pickColor's mapping.
        ComposeShader composeShader = new ComposeShader(gradient, gradient2, PorterDuff.Mode.MULTIPLY);
        paint.setShader(composeShader);
        canvas.drawRect(0.0f, 0.0f, (float) getMeasuredWidth(), (float) getMeasuredHeight(), gradientPaint);
        canvas.drawCircle((float) selectorX, (float) selectorY, (float) radius, fillPaint);
        canvas.drawCircle((float) selectorX, (float) selectorY, (float) radius, strokePaint);
    }

    @Override
    public final void onMeasure(int i, int i2) {
        setMeasuredDimension(i, i2);
        width = getMeasuredWidth();
        int measuredHeight = getMeasuredHeight();
        height = measuredHeight;
        // Example: a measured height of 400 gives a selector radius of 20.
        radius = measuredHeight / 20;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        // Action 1 is ACTION_UP and 2 is ACTION_MOVE; ACTION_DOWN only triggers a redraw.
        int actionMasked = motionEvent.getAction() & 255;
        int x = (int) motionEvent.getX();
        int y = (int) motionEvent.getY();
        if (actionMasked == 1 || actionMasked == 2) {
            // The selector stores the raw touch point, while pickColor clamps only the color, so
            // the circle can be drawn past the square's edge.
            selectorX = x;
            selectorY = y;
            applyColor(pickColor((float) x, (float) y), true);
        }
        invalidate();
        // Returning true keeps the view receiving the move and up events of the gesture.
        return true;
    }

    public void setHexInput(EditText editText) {
        hexInput = editText;
        editText.addTextChangedListener(hexWatcher);
    }

    public void setHuePicker(HuePickerView huePickerView) {
        huePicker = huePickerView;
        // HuePickerView casts this adapter's owner back to ColorPickerView to forward hue changes.
        huePickerView.setCallback(new CallbackAdapter(this, 29));
    }
}

// Stand-in for uCrop's GestureCropImageView: an image view moved and scaled by a matrix (its touches go to the app's GestureListener and ScaleListener); C is the crop rectangle, and the crop is a real cut of the bitmap.
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

import app.editor.GestureListener;
import app.editor.ScaleListener;

public class GestureCropImageView extends ImageView {
    /** The crop rectangle in view coordinates. */
    public final RectF C = new RectF();
    /** The current image matrix and a buffer for its values. */
    public final Matrix q = new Matrix();
    public final float[] p = new float[9];
    /** The pivot of pinch zooms. */
    public float R;
    public float S;
    /** The running zoom animation. */
    public Runnable I;
    public cropview.TransformListener t;
    public Bitmap bitmap;
    public float maxScale = 10f;
    public float minScale = 1f;
    /** Width over height of the crop rectangle; 0 takes the whole view. */
    public float targetAspectRatio;
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;

    public GestureCropImageView(Context context) {
        this(context, null);
    }

    public GestureCropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        gestureDetector = new GestureDetector(context, new GestureListener(this));
        scaleDetector = new ScaleGestureDetector(context, new ScaleListener(this));
    }

    /** A drag moves the image, a double tap zooms in and a pinch scales it around the fingers' midpoint; let go, it covers the crop rectangle again. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getPointerCount() > 1) {
            R = (event.getX(0) + event.getX(1)) / 2f;
            S = (event.getY(0) + event.getY(1)) / 2f;
        }
        gestureDetector.onTouchEvent(event);
        scaleDetector.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            setImageToWrapCropBounds(true);
        }
        return true;
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        bitmap = bm;
        super.setImageBitmap(bm);
        f();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        C.set(0, 0, w, h);
        if (targetAspectRatio > 0) {
            float cw = Math.min(w, h * targetAspectRatio);
            float ch = cw / targetAspectRatio;
            C.set((w - cw) / 2f, (h - ch) / 2f, (w + cw) / 2f, (h + ch) / 2f);
        }
        R = w / 2f;
        S = h / 2f;
        f();
    }

    /** Dims the image outside the crop rectangle. */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        canvas.clipOutRect(C);
        canvas.drawColor(0x8C000000);
        canvas.restore();
    }

    /** Resets the image to fill the crop rectangle. */
    public void f() {
        q.reset();
        if (bitmap != null && C.width() > 0) {
            float scale = Math.max(C.width() / bitmap.getWidth(), C.height() / bitmap.getHeight());
            q.postScale(scale, scale);
            q.postTranslate(C.centerX() - bitmap.getWidth() * scale / 2f, C.centerY() - bitmap.getHeight() * scale / 2f);
            minScale = scale;
            maxScale = scale * 10f;
        }
        setImageMatrix(q);
    }

    @Override
    public void setImageMatrix(Matrix matrix) {
        if (matrix != q) {
            q.set(matrix);
        }
        super.setImageMatrix(new Matrix(q));
    }

    /** postScale by a factor around a point, kept between the minimum and maximum scale. */
    public void h(float deltaScale, float px, float py) {
        float target = getCurrentScale() * deltaScale;
        if (target > maxScale || target < minScale) {
            return;
        }
        q.postScale(deltaScale, deltaScale, px, py);
        setImageMatrix(q);
    }

    /** postTranslate. */
    public void d(float dx, float dy) {
        q.postTranslate(dx, dy);
        setImageMatrix(q);
    }

    /** zoomInImage: scales to the given scale around a point. */
    public void i(float scale, float px, float py) {
        if (scale <= maxScale) {
            h(scale / getCurrentScale(), px, py);
        }
    }

    public float getCurrentScale() {
        q.getValues(p);
        return (float) Math.sqrt(p[Matrix.MSCALE_X] * p[Matrix.MSCALE_X] + p[Matrix.MSKEW_Y] * p[Matrix.MSKEW_Y]);
    }

    public float getMaxScale() {
        return maxScale;
    }

    public float getMinScale() {
        return minScale;
    }

    public float getDoubleTapTargetScale() {
        return getCurrentScale() * 2f;
    }

    /** Moves the image back so that it covers the crop rectangle. */
    public void setImageToWrapCropBounds(boolean animate) {
        if (getCurrentScale() < minScale) {
            f();
        }
        RectF image = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        q.mapRect(image);
        d(image.left > C.left ? C.left - image.left : image.right < C.right ? C.right - image.right : 0,
                image.top > C.top ? C.top - image.top : image.bottom < C.bottom ? C.bottom - image.bottom : 0);
    }

    /** The part of the bitmap under the crop rectangle. */
    public Bitmap getCroppedBitmap() {
        Matrix inverse = new Matrix();
        q.invert(inverse);
        RectF area = new RectF(C);
        inverse.mapRect(area);
        int width = Math.min(bitmap.getWidth(), Math.max(1, Math.round(area.width())));
        int height = Math.min(bitmap.getHeight(), Math.max(1, Math.round(area.height())));
        // A rectangle past an edge of the image is moved back inside it, keeping its size.
        int left = Math.max(0, Math.min(bitmap.getWidth() - width, Math.round(area.left)));
        int top = Math.max(0, Math.min(bitmap.getHeight() - height, Math.round(area.top)));
        return Bitmap.createBitmap(bitmap, left, top, width, height);
    }
}

// Stand-in for uCrop's GestureCropImageView: an image view moved and scaled by a matrix; C is the crop rectangle, and the crop is a real cut of the bitmap.
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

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

    public GestureCropImageView(Context context) {
        super(context);
        setScaleType(ScaleType.MATRIX);
    }

    public GestureCropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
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
        R = w / 2f;
        S = h / 2f;
        f();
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
    }

    /** The part of the bitmap under the crop rectangle. */
    public Bitmap getCroppedBitmap() {
        Matrix inverse = new Matrix();
        q.invert(inverse);
        RectF area = new RectF(C);
        inverse.mapRect(area);
        int left = Math.max(0, (int) area.left);
        int top = Math.max(0, (int) area.top);
        int width = Math.min(bitmap.getWidth() - left, Math.max(1, (int) area.width()));
        int height = Math.min(bitmap.getHeight() - top, Math.max(1, (int) area.height()));
        return Bitmap.createBitmap(bitmap, left, top, width, height);
    }
}

// Stand-in for skydoves ProgressView: a horizontal bar of 0..100.
package com.skydoves.progressview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class ProgressView extends View {
    private float mProgress;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ProgressView(Context context) {
        super(context);
    }

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgress(float progress) {
        mProgress = progress;
        invalidate();
    }

    public float getProgress() {
        return mProgress;
    }

    /**
     * The colors are fixed and the maximum stays 100 here, while the library reads colors, maximum
     * and a label from attributes.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        mPaint.setColor(0xFFDDDDDD);
        canvas.drawRect(0, 0, getWidth(), getHeight(), mPaint);
        mPaint.setColor(0xFF3F51B5);
        canvas.drawRect(0, 0, getWidth() * Math.min(1f, mProgress / 100f), getHeight(), mPaint);
    }
}

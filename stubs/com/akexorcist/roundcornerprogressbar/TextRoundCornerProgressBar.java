// Stand-in for RoundCornerProgressBar's TextRoundCornerProgressBar: a horizontal bar of 0..100 that draws its progress text.
package com.akexorcist.roundcornerprogressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class TextRoundCornerProgressBar extends View {
    private float mMax = 100f;
    private float mProgress;
    private float mSecondaryProgress;
    private String mText = "";
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TextRoundCornerProgressBar(Context context) {
        super(context);
    }

    public TextRoundCornerProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMax(float max) {
        mMax = max;
        invalidate();
    }

    public float getMax() {
        return mMax;
    }

    public void setProgress(int progress) {
        setProgress((float) progress);
    }

    public void setProgress(float progress) {
        mProgress = progress;
        invalidate();
    }

    public float getProgress() {
        return mProgress;
    }

    public void setSecondaryProgress(int progress) {
        setSecondaryProgress((float) progress);
    }

    public void setSecondaryProgress(float progress) {
        mSecondaryProgress = progress;
        invalidate();
    }

    public void setProgressText(String text) {
        mText = text == null ? "" : text;
        invalidate();
    }

    /** Re-places the progress text (the library does it after a layout change). */
    public void drawTextProgressPosition() {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        float r = h / 2f;
        // Colours are fixed here and no XML attributes are read, while the library takes them from
        // its attributes and setters.
        mPaint.setColor(0xFFDDDDDD);
        canvas.drawRoundRect(0, 0, w, h, r, r, mPaint);
        mPaint.setColor(0xFF9E9E9E);
        canvas.drawRoundRect(0, 0, w * Math.min(1f, mSecondaryProgress / mMax), h, r, r, mPaint);
        mPaint.setColor(0xFF3F51B5);
        canvas.drawRoundRect(0, 0, w * Math.min(1f, mProgress / mMax), h, r, r, mPaint);
        mPaint.setColor(0xFFFFFFFF);
        mPaint.setTextSize(h * 0.6f);
        canvas.drawText(mText, r, h * 0.7f, mPaint);
    }
}

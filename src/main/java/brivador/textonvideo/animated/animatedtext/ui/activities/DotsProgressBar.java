package brivador.textonvideo.animated.animatedtext.ui.activities;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

/**
 * Indeterminate progress row of dotsCount dots in which one highlighted dot moves back and forth.
 */
public class DotsProgressBar extends View {
	private Paint             activePaint      = new Paint(Paint.ANTI_ALIAS_FLAG);
	private Paint             inactivePaint    = new Paint(Paint.ANTI_ALIAS_FLAG);
	private int               viewWidth, viewHeight;
	Handler                   handler          = new Handler();
	int                       currentDot       = 0;
	private int dotSpacing = 7;
	private float   dotRadius;
	int             dotsCount        = 6;
	int             step             = 1;
	/**
	 * Moves the highlight one dot every 170 ms and bounces at both ends, reposting itself
	 * until the view is detached. With 6 dots it runs 0..5, 5..0, 0..5: stepping past an end flips step and
	 * undoes the move, so each end dot stays lit for two ticks.
	 */
	Runnable        animator         = new Runnable() {
		@Override public void run() {
			currentDot = Math.min(currentDot + step, dotsCount);
			if (currentDot == dotsCount || currentDot == -1) {
				step = -step;
				currentDot = currentDot + step;
			}
			invalidate();
			handler.postDelayed(animator, 170);
		}
	};

	public DotsProgressBar(Context context) {
		super(context);
		initPaints(context);
	}

	public DotsProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPaints(context);
	}

	public DotsProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initPaints(context);
	}

	private void initPaints(Context context) {
		dotRadius = 8;
		activePaint.setStyle(Paint.Style.FILL);
		activePaint.setColor(Color.parseColor("#d3d3d3"));
		inactivePaint.setStyle(Paint.Style.FILL);
		inactivePaint.setColor(0x66FFFFFF);
		start();
	}

	public void start() {
		currentDot = -1;
		step = 1;
		// Removing any pending tick first keeps a single chain running, so repeated start() calls
		// do not speed up the animation.
		handler.removeCallbacks(animator);
		handler.post(animator);
	}

	@Override protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		start();
	}

	@Override protected void onDetachedFromWindow() {
		handler.removeCallbacks(animator);
		super.onDetachedFromWindow();
	}

	@Override protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Left edge that centers the row; the first circle's center is one radius further. Example:
		// width 200, 6 dots of radius 8, spacing 7: (200 - 96 - 35) / 2 + 8 = 42.5, then each dot
		// advances 16 + 7 = 23.
		float x = (viewWidth - dotsCount * (dotRadius * 2) - (dotsCount - 1) * dotSpacing) / 2 + dotRadius;
		float y = viewHeight / 2;
		for (int i = 0; i < dotsCount; i++) {
			if (i == currentDot) {
				canvas.drawCircle(x, y, dotRadius, activePaint);
			} else {
				canvas.drawCircle(x, y, dotRadius, inactivePaint);
			}
			x += dotRadius * 2 + dotSpacing;
		}
	}

	@Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		viewWidth = MeasureSpec.getSize(widthMeasureSpec);
		// Height is always the dot diameter plus vertical padding (16 + padding) whatever the
		// height spec says; width takes the spec size as given.
		int desiredHeight = (int) dotRadius * 2 + getPaddingBottom() + getPaddingTop();
		viewHeight = desiredHeight;
		setMeasuredDimension(viewWidth, viewHeight);
	}

	public void setDotsCount(int count) {
		this.dotsCount = count;
	}
}

package app.editor;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import drawable.BaseDrawable;

import app.adapter.CallbackAdapter;
import app.anim.Composition;
import app.anim.FontDelegate;
import app.anim.TextReplacer;
import app.content.ContentRequest;
import app.error.ErrorCallback;
import app.images.ImageManager;
import app.template.PreviewView;
import elements.ColorElement;

import java.util.ArrayList;

public final class CallbackDrawable  extends BaseDrawable
{
	public PreviewView owner;

	/**
	 * The animation the drawable plays, with the delegates and listeners it uses while drawing:
	 * image assets come from imageFolder or contentRequest, fonts from fontDelegate, layer texts
	 * from textReplacer. scale is applied to the composition size by applyScale.
	 */
	public Composition composition;
	public String imageFolder;
	public FontDelegate fontDelegate;
	public FontManager fontManager = new FontManager();
	public CallbackAdapter callbackAdapter;
	public ErrorCallback errorCallback;
	public ContentRequest contentRequest;
	public ImageManager imageManager = new ImageManager();
	public TextReplacer textReplacer;
	public float scale = 1.0f;
	/** The colour properties of the element and of its texts, read on each draw; null when none. */
	public ColorElement fill;
	public ColorElement textColor;
	public final ArrayList pendingTasks = new ArrayList();
	public final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	/**
	 * Always returns owner, which is null until it is set.
	 */
	@Override
	public final Drawable.Callback getCallback() { return owner; }

	public final boolean setComposition(Composition composition) {
		if (this.composition == composition) {
			return false;
		}
		this.composition = composition;
		applyScale();
		return true;
	}

	/** The drawable's size is the composition's size times scale. */
	public final void applyScale() {
		if (composition != null) {
			setBounds(0, 0, (int) (composition.bounds.width() * scale), (int) (composition.bounds.height() * scale));
		}
	}

	/** The frame of the composition to show. */
	public int frame;

	public void setFrame(int frame) {
		this.frame = frame;
	}

	public final void clearComposition() {
		animator.cancel();
		composition = null;
	}

	/**
	 * Stand-in for the animation renderer: paints the element's colour over its area, its image
	 * layers' bitmaps and its layer texts in it, in their colour, at the canvas origin (the caller
	 * translates to the element).
	 */
	public final void draw(Canvas canvas) {
		Rect b = getBounds();
		int w = b.width();
		int h = b.height();
		if (fill != null) {
			paint.setColor(fill.color);
			canvas.drawRect(0, 0, w, h, paint);
		}
		if (contentRequest != null) {
			for (Object layer : contentRequest.owner.animatedProperties.keySet()) {
				Bitmap image = contentRequest.fetchBitmap((String) layer);
				if (image != null) {
					canvas.drawBitmap(image, null, new Rect(0, 0, w, h), paint);
				}
			}
		}
		if (textReplacer != null && !textReplacer.texts.isEmpty()) {
			paint.setColor(textColor != null ? textColor.color : 0xFF000000);
			paint.setTextSize(Math.max(12f, h / (2f * textReplacer.texts.size() + 1)));
			float y = paint.getTextSize();
			for (String text : textReplacer.texts.values()) {
				canvas.drawText(text, 0, y, paint);
				y += paint.getTextSize() * 1.5f;
			}
		}
	}

	public final void setAlpha(int alpha) {
		paint.setAlpha(alpha);
	}

	public final void setColorFilter(ColorFilter colorFilter) {
		paint.setColorFilter(colorFilter);
	}

	public final int getOpacity() {
		return PixelFormat.TRANSLUCENT;
	}
}

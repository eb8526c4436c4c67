/*
 * Renders one frame of a template editor onto a canvas: the animated background, then each
 * template element in list order, then a watermark whose visibility and corner come from default
 * shared preferences. Each element is rotated about the centre of its bounds, and that rotation
 * also applies to its highlight outlines, its drawable and its selection decorations. The caller
 * sets the context, layout, paints, radii, icon and watermark bitmap before calling draw. The item
 * and bounds fields are overwritten during each draw.
 */
package app.editor;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;

import app.model.HighlightRegion;
import app.template.BackgroundElement;
import app.template.Template;
import app.template.TemplateElement;
import app.ui2.ViewDragCallback;

public final class CanvasRenderer {
	public Context context;
	public Bitmap watermark;
	public Template layout;
	public TemplateElement item;
	public boolean visible;
	public boolean enabled = true;
	public float scale;
	public Bitmap placeholder;

	public Paint borderPaint, edgePaint, handlePaint, outlinePaint;
	public float edgeRadius, handleRadius;

	public Rect bounds;
	public Drawable icon;

	/**
	 * Passes the zoom factor and the reciprocal of the display density to the layout, so a density
	 * of 2.0 gives 0.5. Does nothing until a layout is set.
	 */
	public final void updateScale() {
		if(layout != null)
			layout.setScale(scale, 1f / context.getResources().getDisplayMetrics().density);
	}

	/**
	 * The same frame number goes to the background's seekTo and to every element's seekTo, which
	 * keeps them in sync. Any exception ends the frame at that point, so later elements and the
	 * watermark are not drawn.
	 */
	public final void draw(Canvas canvas, int frame) {
		Context context = this.context;
		Drawable icon = this.icon;
		float edgeRadius = this.edgeRadius;
		float handleRadius = this.handleRadius;
		if(layout.canvas != null) {
			BackgroundElement bg = layout.canvas.background;
			if(bg != null && bg.element.drawable != null) {
				// Seeks first so the drawable shows the requested frame when it is drawn.
				bg.seekTo(frame);
				canvas.save();
				canvas.translate(layout.canvas.background.getX(), layout.canvas.background.getY());
				layout.canvas.background.element.drawable.draw(canvas);
				canvas.restore();
			}
		}
		try {
			// Elements later in the list are drawn over earlier ones.
			for(int i = 0; i < layout.elements.size(); i++) {
				item = (TemplateElement) layout.elements.get(i);
				// This save count is restored after the element's decorations, which undoes the
				// rotation even if inner saves are left open.
				int save = canvas.save();
				canvas.rotate(item.rotation, item.updateBounds().centerX(), item.updateBounds().centerY());
				for(int j = 0; j < item.properties.length; j++) {
					ViewDragCallback l = item.properties[j];
					if(l instanceof HighlightRegion) {
						HighlightRegion h = (HighlightRegion) l;
						if(h.highlighted && h.rect != null) {
							canvas.drawRect(h.rect, outlinePaint);
						}
					}
				}
				// The element's drawable is drawn only when seekTo returns true for this frame.
				// Highlights and selection decorations are drawn either way.
				if(item.seekTo(frame)) {
					int save2 = canvas.save();
					canvas.translate(item.getX(), item.getY());
					if(item.transparency == 100) {
						item.element.drawable.draw(canvas);
					} else {
						// Multiplying before dividing avoids integer truncation. A transparency of
						// 40 gives 40 * 255 / 100 = 102, but 40 / 100 * 255 would give 0.
						int opacity = item.transparency * 255 / 100;
						int layer = canvas.saveLayerAlpha(null, opacity);
						item.element.drawable.draw(canvas);
						canvas.restoreToCount(layer);
					}
					canvas.restoreToCount(save2);
				}
				// The smaller edge circles are drawn after the handle circles, so they sit on top
				// of them at each corner.
				if(item.dirty) {
					// Draw bounding rect
					bounds = new Rect(item.updateBounds());
					canvas.drawRect(bounds, (Paint) borderPaint);

					// Draw corner circles
					canvas.drawCircle((float) bounds.left, (float) bounds.top, (float) handleRadius, (Paint) handlePaint);
					canvas.drawCircle((float) bounds.right, (float) bounds.bottom, (float) handleRadius, (Paint) handlePaint);
					canvas.drawCircle((float) bounds.right, (float) bounds.top, (float) handleRadius, (Paint) handlePaint);
					canvas.drawCircle((float) bounds.left, (float) bounds.bottom, (float) handleRadius, (Paint) handlePaint);

					// Draw inner corner circles
					canvas.drawCircle((float) bounds.left, (float) bounds.top, (float) edgeRadius, (Paint) edgePaint);
					canvas.drawCircle((float) bounds.right, (float) bounds.bottom, (float) edgeRadius, (Paint) edgePaint);
					canvas.drawCircle((float) bounds.right, (float) bounds.top, (float) edgeRadius, (Paint) edgePaint);
					canvas.drawCircle((float) bounds.left, (float) bounds.bottom, (float) edgeRadius, (Paint) edgePaint);

					// Draw icon centered above the element
					Rect rect = item.updateBounds();
					int iconSize;
					// The icon is a square of side 2 * e whose bottom edge lies on the element's
					// top edge. With e = 20, centerX = 100 and top = 50, the bounds are (80, 10,
					// 120, 50).
					icon.setBounds(new Rect(rect.centerX() - (iconSize = com.bumptech.glide.e_2.e), rect.top - (iconSize) - (iconSize), rect.centerX() + com.bumptech.glide.e_2.e, rect.top));
					icon.draw(canvas);
				}
				canvas.restoreToCount(save);
			}
			// The watermark is drawn after the loop, outside every element rotation, so it stays
			// upright on top. It is shown unless the preference is set to false.
			SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
			boolean useWatermark = sp.getBoolean("is_watermark", true);
			if(!useWatermark)
				return;

			// Left positions are inset 5 px and right positions 10 px; top is 5 px down and bottom
			// 5 px up. On a 1080 px wide canvas, a 200 px watermark at "br" lands at x = 870. Any
			// other value draws nothing.
			String pos = PreferenceManager.getDefaultSharedPreferences(context).getString("watermark_pos", "br");
			if(pos.equals("tl")) {
				canvas.drawBitmap(watermark, 5, 5, null);
			} else if(pos.equals("tr")) {
				canvas.drawBitmap(watermark, canvas.getWidth() - (watermark.getWidth() + 10), 5, null);
			} else if(pos.equals("bl")) {
				canvas.drawBitmap(watermark, 5, canvas.getHeight() - (watermark.getHeight() + 5), null);
			} else if(pos.equals("br")) {
				canvas.drawBitmap(watermark, canvas.getWidth() - (watermark.getWidth() + 10), canvas.getHeight() - (watermark.getHeight() + 5), null);
			}
		} catch(Exception e) {
			// Drawing stops at the first failing element
		}
	}
}

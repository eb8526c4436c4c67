/*
 * Applies an editor state to a source bitmap. The source is first drawn through a matrix for
 * rotation, flipping and scaling into a new bitmap of the same size. That result then passes
 * through a chain of filters: tint, saturation, contrast, then the filters of the selected preset.
 * The filtered bitmap is returned; if creating the bitmap fails for lack of memory, the untouched
 * source is returned instead.
 */
package app.editor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.Log;

import filters.ContrastFilter;
import filters.SaturationFilter;
import app.adjust.TintFilter;
import app.filter.BitmapFilter;
import app.model.EditorState;

import java.util.ArrayList;

public final class ImageProcessor {
	public Object result;
	public Object source;

	public int lutIndex = 0;
	/**
	 * When true, process keeps the current lutIndex instead of copying the state's filterIndex.
	 */
	public boolean sizeLocked = false;

	public ImageProcessor(Bitmap image) {
		source = image;
	}

	public ImageProcessor() {}

	/**
	 * Draws the image centred on a new canvas of the given size. A 100x50 image on 200x200 is
	 * drawn at (50, 75). A larger image gets negative offsets and is cropped.
	 */
	public static Bitmap centerInCanvas(Bitmap image, int width, int height) {
		Bitmap resized = Bitmap.createBitmap(width, height, image.getConfig());
		Canvas canvas = new Canvas(resized);
		float x = canvas.getWidth() / 2.0f;
		float y = canvas.getHeight() / 2.0f;
		canvas.drawBitmap(image, (int) (x - image.getWidth() / 2.0f),
				(int) (y - image.getHeight() / 2.0f), new Paint());
		return resized;
	}

	public final Bitmap process(EditorState state) {
		Bitmap image = (Bitmap) source;
		if(!sizeLocked)
			lutIndex = state.filterIndex;
		try {
			result = Bitmap.createBitmap(image.getWidth(), image.getHeight(), image.getConfig());
			Canvas canvas = new Canvas((Bitmap) result);
			Matrix matrix = new Matrix();
			// Rotation about the bitmap centre is applied first, then scaling about the same
			// centre, with flips as negative factors. Scale 1.5 with a horizontal flip gives
			// factors (-1.5, 1.5).
			if(state.flipHorizontal || state.flipVertical || state.rotation != 0 || state.scale != 1.0f) {
				if(state.rotation != 0) {
					matrix.postRotate(state.rotation, ((Bitmap) result).getWidth() / 2, ((Bitmap) result).getHeight() / 2);
				}
				if(state.flipHorizontal || state.flipVertical || state.scale != 1f)
					matrix.postScale(
							state.flipHorizontal? state.scale * -1f : state.scale * 1f,
							state.flipVertical? state.scale * -1f : 1f * state.scale,
							((Bitmap) result).getWidth() / 2, ((Bitmap) result).getHeight() / 2
					);
			}
			canvas.drawBitmap(image, matrix, new Paint());
			ArrayList<BitmapFilter> filters = new ArrayList<>();
			if(state.tint != 0) filters.add(new TintFilter(state.tint));
			// A value of 50 is neutral and is skipped. Dividing by 50 maps 25 to 0.5 and 100 to
			// 2.0.
			if(state.saturation != 50) filters.add(new SaturationFilter(state.saturation / 50.0f));
			if(state.contrast != 50) filters.add(new ContrastFilter(state.contrast / 50.0f));
			// Add the filters of the selected preset (the index is 1-based, 0 means none)
			if(lutIndex != 0) {
				filters.addAll(((render.FilterSet) com.bumptech.glide.d_2.c.get(lutIndex - 1)).items);
			}

			Log.v("sat", "sat: " + state.saturation / 50.0f);
			Bitmap image2 = (Bitmap) result;
			if(image2 != null) {
				// Each filter receives the previous filter's output. After an out-of-memory error,
				// garbage collection is requested and the filter is retried once. If that also
				// fails, the filter is skipped and the previous bitmap carries on.
				for(BitmapFilter filter : filters) {
					try {
						image2 = filter.apply(image2);
					} catch(OutOfMemoryError err) {
						System.gc();
						try {
							image2 = filter.apply(image2);
						} catch(OutOfMemoryError err2) {
						}
					}
				}
			}
			return image2;
		} catch(OutOfMemoryError exc) {
			Log.e("memory", "low memory while creating bitmap for Image processor");
		}
		return image;
	}
}

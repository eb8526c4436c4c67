/*
 * Turns a bitmap resource into a drawable resource. The bitmap is wrapped in a holder, a drawable
 * is built from the holder and the app Resources, and that drawable is returned in a resource
 * together with the reuse pool.
 */
package transcode;

import support.Resource;

import android.content.res.Resources;
import android.graphics.Bitmap;

import bitmapdrawable.BitmapHolder;
import bitmapdrawable.WrappedBitmapDrawable;
import bitmapdrawable.WrappedDrawableResource;

import bitmappool.ReusePool;

public final class BitmapDrawableTranscoder implements ResourceTranscoder {
	public final Resources resources;
	public final ReusePool pool;

	public BitmapDrawableTranscoder(Resources resources, ReusePool pool) {
		this.resources = resources;
		this.pool = pool;
	}
	
	@Override
	public final Resource transcode(Resource resource) {
		// The resource must hold a Bitmap, or this cast throws ClassCastException.
		Bitmap bitmap = (Bitmap) resource.get();
		BitmapHolder bitmapWrapper = new BitmapHolder(bitmap);
		Resources resources = this.resources;
		WrappedBitmapDrawable drawable = new WrappedBitmapDrawable(resources, bitmapWrapper);

		ReusePool pool = this.pool;
		return new WrappedDrawableResource(drawable, pool);
	}

	@Override
	public final String getId() {
		return "GlideBitmapDrawableTranscoder.example.sampleapp.cglide.load.resource.transcode";
	}
}

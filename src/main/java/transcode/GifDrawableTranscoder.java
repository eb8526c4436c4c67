/*
 * Transcodes a pair that holds a bitmap resource and a GIF resource. A non-null bitmap resource
 * goes through the bitmap-to-drawable delegate; otherwise the GIF resource is returned as it is.
 */
package transcode;

import gifbitmap.GifBitmapPair;

import support.Resource;

public final class GifDrawableTranscoder implements ResourceTranscoder {
	public final ResourceTranscoder delegate;
	
	public GifDrawableTranscoder(BitmapDrawableTranscoder delegate) {
		this.delegate = delegate;
	}
	
	@Override
	public final Resource transcode(Resource resource) {
		GifBitmapPair gifDrawable = (GifBitmapPair) resource.get();
		Resource bitmapResource = gifDrawable.bitmapResource;
		return bitmapResource != null ? delegate.transcode(bitmapResource) : gifDrawable.gifResource;
	}

	@Override
	public final String getId() {
		return "GifBitmapWrapperDrawableTranscoder.example.sampleapp.cglide.load.resource.transcode";
	}
}

/*
 * Receives the result of a font download for one family and style. On success, the callback gets
 * the typeface as it was delivered, and a copy with the requested bold and italic style goes into
 * FontLoader2.fontCache under the styled key. On failure, it falls back to the cached plain entry
 * for the family. It applies the requested style to that entry, caches the result and passes it to
 * the callback.
 */
package app.editor;

import callback.Callback;

import app.colorpicker.ResultCallback;

import fontcallback.DownloadRequestFactory;

import android.graphics.Typeface;

import java.util.HashMap;

public final class FontLoader extends DownloadRequestFactory 
{
	public final String family;
	public final boolean bold;
	public final boolean italic;
	public final Callback callback;
	
	public FontLoader(ResultCallback callback, String family, boolean bold, boolean italic) {
		this.callback = callback;
		this.family = family;
		this.bold = bold;
		this.italic = italic;
	}
	
	@Override
	public final void onLoadFailed(int reason)
	{
        HashMap cache = FontLoader2.fontCache;
		// The fallback needs a cached non-bold, non-italic entry for the family; without one,
		// nothing is cached and the callback is never called.
		if(cache.containsKey(FontLoader2.cacheKey(family, false, false))) 
		{
			Typeface typeface = (Typeface)cache.get(FontLoader2.cacheKey(family, false, false));
			// bold plus italic gives BOLD_ITALIC; either flag alone gives that style; neither
			// gives NORMAL.
			int style = Typeface.NORMAL;
			if (bold && italic) {
				style = Typeface.BOLD_ITALIC;			
            } else if (italic) {
				style = Typeface.ITALIC;
            } else if (bold) {
				style = Typeface.BOLD;
            }

			typeface = Typeface.create(typeface, style);			
			// Caching under the styled key lets later lookups for this style find the derived
			// typeface directly.
			cache.put(FontLoader2.cacheKey(family, bold, italic), typeface);
			if(callback != null) {
                callback.onSuccess(typeface);
            }
		}
	}

	@Override
	public final void onLoaded(Typeface fontFamily) 
	{
		// The callback runs before styling, so it receives the unstyled downloaded typeface; only
		// the cache gets the styled one.
		if(callback != null) {
            callback.onSuccess(fontFamily);
        }
		int style = Typeface.NORMAL;
		if (bold && italic) {
			style = Typeface.BOLD_ITALIC;			
        } else if (italic) {
			style = Typeface.ITALIC;
        } else if (bold) {
			style = Typeface.BOLD;
        }
		fontFamily = Typeface.create(fontFamily, style);
        FontLoader2.fontCache.put(FontLoader2.cacheKey(family, bold, italic), fontFamily);
	}
}

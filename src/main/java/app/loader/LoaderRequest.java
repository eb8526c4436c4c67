/*
 * Acts as one model loader whose behaviour depends on an integer mode, with the object that mode
 * needs held in payload. Mode 0 takes an image URL and swaps it for an equal one already cached in
 * a shared adapter, storing it first if it is new, then fetches it. Mode 1 builds a BitmapCache
 * from a byte array and the payload string. Any other mode wraps a URL in an image URL and hands
 * it to a delegate loader. The payload's runtime type must match the mode, or the casts in
 * getFetcher throw.
 */
package app.loader;

import cache.CallbackAdapter;

import androidx.recyclerview.widget.q_2;

import fetcher.Fetcher;
import fetcher.UrlFetcher;

import app.resource.BitmapCache;

import model.CacheKey;
import model.ImageUrl;
import model.ModelLoader;

import java.net.URL;
import java.util.LinkedHashMap;

public final class LoaderRequest implements ModelLoader {
  /**
   * Holds the adapter in mode 0, a string in mode 1 and a delegate loader in mode 2.
   */
  public final Object payload;
  public int mode;

  // Byte-array mode with an empty id.
  public LoaderRequest() {
    this("", 1);
  }

  public LoaderRequest(Object payload, int mode) {
    this.mode = mode;
    this.payload = payload;
  }

  @Override
  public final Fetcher getFetcher(int width, int height, Object model) {
    switch (this.mode) {
      case 0: {
        ImageUrl glideUrl = (ImageUrl) model;
        CallbackAdapter adapter = (CallbackAdapter) this.payload;
        if (adapter != null) {
          // Reuse an equal cached URL, or store this one under a pooled key.
          CacheKey keyHolder = (CacheKey) CacheKey.pool.poll();
          if (keyHolder == null) {
            keyHolder = new CacheKey();
          }
          keyHolder.model = glideUrl;
          // Width and height are zeroed so the lookup keys on the URL alone, whatever size was
          // requested.
          keyHolder.width = 0;
          keyHolder.height = 0;
          Object cachedValue = ((LinkedHashMap) ((q_2) adapter.cache).d).get(keyHolder);
          // The lookup key goes back to the pool as soon as the get is done.
          CacheKey.pool.offer(keyHolder);
          ImageUrl cached = (ImageUrl) cachedValue;
          if (cached == null) {
            keyHolder = (CacheKey) CacheKey.pool.poll();
            if (keyHolder == null) {
              keyHolder = new CacheKey();
            }
            keyHolder.model = glideUrl;
            keyHolder.width = 0;
            keyHolder.height = 0;
            ((q_2) adapter.cache).f(keyHolder, glideUrl);
          } else {
            glideUrl = cached;
          }
        }
        // With a null adapter, mode 0 skips the cache and fetches the URL it was given.
        return new UrlFetcher(glideUrl);
      }
      case 1: {
        byte[] imageData = (byte[]) model;
        String mimeType = (String) this.payload;
        return new BitmapCache(5, imageData, mimeType);
      }
      default: {
        URL url = (URL) model;
        ModelLoader delegate = (ModelLoader) this.payload;
        // Width and height pass through to the delegate unchanged.
        return delegate.getFetcher(width, height, new ImageUrl(url));
      }
    }
  }

  public LoaderRequest(ModelLoader delegate) {
    this.mode = 2;
    this.payload = delegate;
  }
}

/*
 * Builds model loaders that all share this factory's single adapter, created once per factory.
 * Every loader from one factory therefore consults the same URL cache.
 */
package app.loader;

import cache.CallbackAdapter;

import android.content.Context;

import model.LoaderRegistry;
import model.ModelLoader;
import model.ModelLoaderFactory;

public final class LoaderFactory implements ModelLoaderFactory {
  public final CallbackAdapter cache;

  {
    cache = new CallbackAdapter();
  }

  @Override
  public final ModelLoader build(Context context, LoaderRegistry registry) {
    return new LoaderRequest(this.cache, 0);
  }
}

// Stand-in for Glide 3's File/String loaders (renamed): turns the model into a Uri and asks the Uri loader.
package model;

import android.net.Uri;

import java.io.File;

import fetcher.Fetcher;

public abstract class BaseUriLoader implements ModelLoader {
    public final ModelLoader uriLoader;

    public BaseUriLoader(ModelLoader uriLoader, int kind) {
        this.uriLoader = uriLoader;
    }

    @Override
    public Fetcher getFetcher(int width, int height, Object model) {
        Uri uri = model instanceof File ? Uri.fromFile((File) model) : Uri.parse(String.valueOf(model));
        return uriLoader == null ? null : uriLoader.getFetcher(width, height, uri);
    }
}

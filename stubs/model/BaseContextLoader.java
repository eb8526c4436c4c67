// Stand-in for Glide 3's UriLoader (renamed): asset and local Uris get the subclass's fetchers, others go to the URL loader.
package model;

import android.content.Context;
import android.net.Uri;

import java.net.MalformedURLException;
import java.net.URL;

import content.ContentFetcher;
import fetch.AssetPathFetcher;
import fetcher.Fetcher;

public abstract class BaseContextLoader implements ModelLoader {
    public final Context context;
    public final ModelLoader urlLoader;

    public BaseContextLoader(Context context, ModelLoader urlLoader, int kind) {
        this.context = context;
        this.urlLoader = urlLoader;
    }

    public BaseContextLoader(Context context, ModelLoader urlLoader) {
        this(context, urlLoader, 0);
    }

    /**
     * The builders return null in this stub, while Glide 3 declares them abstract.
     */
    public AssetPathFetcher buildAssetFetcher(Context context, String path) {
        return null;
    }

    public ContentFetcher buildUriFetcher(Context context, Uri uri) {
        return null;
    }

    @Override
    public Fetcher getFetcher(int width, int height, Object model) {
        Uri uri = (Uri) model;
        String scheme = uri.getScheme();
        if ("file".equals(scheme) && uri.getPath() != null && uri.getPath().startsWith("/android_asset/")) {
            return buildAssetFetcher(context, uri.getPath().substring("/android_asset/".length()));
        }
        if ("file".equals(scheme) || "content".equals(scheme) || "android.resource".equals(scheme)) {
            return buildUriFetcher(context, uri);
        }
        // Glide 3 sends only http and https Uris to the URL loader; this stub sends every other
        // scheme to it.
        if (urlLoader == null) {
            return null;
        }
        try {
            return urlLoader.getFetcher(width, height, new ImageUrl(new URL(uri.toString())));
        } catch (MalformedURLException e) {
            return null;
        }
    }
}

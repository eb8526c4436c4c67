/*
 * Model loader that picks file-descriptor or stream fetchers for both asset paths and content URIs
 * according to type, building on BaseContextLoader.
 */
package media.loader;

import android.content.Context;
import android.net.Uri;

import content.ContentFetcher;

import fetch.AssetPathFetcher;
import fetch.DescriptorUriFetcher;
import fetch.StreamUriFetcher;

import model.BaseContextLoader;
import model.ModelLoader;

public final class AssetFileLoader extends BaseContextLoader {

    // 0 for file descriptors, 1 for streams.
    public final int type;

    public AssetFileLoader(Context context, ModelLoader loader, int type) {
        super(context, loader, 1);
        this.type = type;
    }

    @Override
    public final AssetPathFetcher buildAssetFetcher(Context context, String path) {
        switch (type) {
            case 0: return new AssetPathFetcher(context.getApplicationContext().getAssets(), path, 0);
            default: return new AssetPathFetcher(context.getApplicationContext().getAssets(), path, 1);
        }
    }

    @Override
    public final ContentFetcher buildUriFetcher(Context context, Uri uri) {
        switch (type) {
            case 0: return new DescriptorUriFetcher(context, uri);
            default: return new StreamUriFetcher(context, uri);
        }
    }
}

/*
 * A CachedLoader whose cache key and local flag come from the caller. Its load fetches
 * /Json/templates1.json through the host's NetworkClient and passes the result to a BitmapCache of
 * kind 18 together with the error callback.
 */
package app.data;

import android.app.Application;

import loader.ErrorCallback;
import network.NetworkClient;
import app.resource.BitmapCache;
import app.resource.CachedLoader;

import core.ExecutorHolder;

public final class TemplatesLoader extends CachedLoader {

    /**
     * Supplies the network client when load runs. It is kept apart from the executor given to the
     * superclass, even though both have the type ExecutorHolder.
     */
    public final ExecutorHolder host;

    public TemplatesLoader(ExecutorHolder host, String cacheKey, boolean isLocal,
                            Application application, ExecutorHolder executor,
                            JsonResultCallback callback, int unused) {
        super(cacheKey, isLocal, application, executor, callback);
        this.host = host;
    }

    @Override
    public void load(ErrorCallback errorCallback) {
        NetworkClient client = (NetworkClient) host.networkClient;
        client.service.fetch("/Json/templates1.json",
                new BitmapCache(client, errorCallback, 18));
    }
}

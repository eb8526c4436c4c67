/*
 * A CachedLoader under the cache key "palettes" with the local flag false. Its load fetches
 * /Json/palettes.json through the NetworkClient held by EditorSettings and hands the response to a
 * BitmapCache of kind 17, which also receives the error callback.
 */
package app.data;

import android.app.Application;

import loader.ErrorCallback;
import editor.EditorSettings;
import network.NetworkClient;
import app.resource.BitmapCache;
import app.resource.CachedLoader;

import core.ExecutorHolder;

public final class PalettesLoader extends CachedLoader {

    public final EditorSettings settings;

    public PalettesLoader(EditorSettings settings, Application application,
                           ExecutorHolder executor, JsonResultCallback callback) {
        super("palettes", false, application, executor, callback);
        this.settings = settings;
    }

    @Override
    public void load(ErrorCallback errorCallback) {
        // networkClient must hold a NetworkClient, or this cast throws.
        NetworkClient client = (NetworkClient) settings.networkClient;
        client.service.fetch("/Json/palettes.json",
                new BitmapCache(client, errorCallback, 17));
    }
}

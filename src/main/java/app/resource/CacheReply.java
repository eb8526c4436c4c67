package app.resource;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import app.ui.legacy.DelayedAction;

import callback.StringCallback;

import loader.ErrorCallback;

/**
 * The reply to a cached loader's fetch: the fresh text is stored under the loader's key (where
 * readCache finds it next time) and then reaches the loader's callback with status 1.
 */
public final class CacheReply implements ErrorCallback, StringCallback {
    public final DelayedAction action;

    public CacheReply(DelayedAction action) {
        this.action = action;
    }

    @Override
    public final void onSuccess(String result) {
        CachedLoader loader = (CachedLoader) this.action.target;
        Application app = loader.context;
        app.getSharedPreferences(app.getPackageName() + "_cache", 0).edit().putString(loader.key, result).apply();
        new Handler(Looper.getMainLooper()).post(new ResultDelivery(this.action, result, 1));
    }

    @Override
    public final void onFailure(String error) {
    }
}

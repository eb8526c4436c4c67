/*
 * Base for loaders that report through a callback and can read a cached string saved under their
 * key. Construction reports a status 3 Resource with no data at once. It then schedules a
 * DelayedAction holding this loader on the Executor kept in the holder's first field.
 * ResultDelivery reads this loader's callback through that action's target, and subclasses supply
 * load.
 */
package app.resource;

import android.app.Application;
import android.content.SharedPreferences;

import app.data.JsonResultCallback;
import app.ui.legacy.DelayedAction;

import callback.Callback;

import exec.ExecutorHolder;

import java.util.concurrent.Executor;

import loader.ErrorCallback;

public abstract class CachedLoader {
    public final Application context;
    public final Callback callback;
    public final String key;
    public final ExecutorHolder executor;
    public final androidx.recyclerview.widget.c_2 cache;
    public final boolean ready;

    public CachedLoader(String key, boolean ready, Application context, ExecutorHolder executor, JsonResultCallback callback) {
        this.context = context;
        this.key = key;
        this.cache = new androidx.recyclerview.widget.c_2(context);
        this.callback = callback;
        this.executor = executor;
        this.ready = ready;
        callback.onSuccess(new Resource(3, null, null));
        Executor executor2 = (Executor) executor.first;
        executor2.execute(new DelayedAction(19, this, executor));
    }

    public abstract void load(ErrorCallback callback);

    /**
     * Reads the value under key from the private preferences file named after the package plus
     * _cache; with no context, or no stored value, it returns null.
     */
    public final String readCache() {
        Application app = this.context;
        if (app != null) {
            String pkg = app.getPackageName();
            SharedPreferences prefs = app.getSharedPreferences(pkg + "_cache", 0);
            return prefs.getString(this.key, null);
        }
        return null;
    }
}

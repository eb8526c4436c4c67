package support;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.lifecycle.ViewModelStoreOwner;

import brivador.textonvideo.animated.animatedtext.ui.legend.MainActivity;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * One name for three helpers of the legend screens: new(owner).get(cls) gives the owner's view
 * model of that class; new(threads) holds a background executor; new(activity, frame) holds the
 * home screen's content frame.
 */
public final class ExecutorHolder {
    private static final Map<Object, Map<Class, Object>> MODELS = new WeakHashMap<>();

    public Object executor;
    public Object mainThread;
    public ViewModelStoreOwner owner;
    public MainActivity activity;
    public FrameLayout frame;

    public ExecutorHolder(int threads) {
        this.executor = Executors.newFixedThreadPool(Math.max(1, Math.min(threads, 4)));
        Handler main = new Handler(Looper.getMainLooper());
        this.mainThread = (Executor) main::post;
    }

    public ExecutorHolder(ViewModelStoreOwner owner) {
        this.owner = owner;
    }

    public ExecutorHolder(MainActivity activity, FrameLayout frame) {
        this.activity = activity;
        this.frame = frame;
    }

    /** The owner's view model of this class, made with the Application on first use. */
    public Object get(Class cls) {
        synchronized (MODELS) {
            Map<Class, Object> models = MODELS.computeIfAbsent(owner, k -> new HashMap<>());
            Object model = models.get(cls);
            if (model == null) {
                try {
                    Application app = ((Activity) owner).getApplication();
                    model = cls.getConstructor(Application.class).newInstance(app);
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException("Cannot create " + cls, e);
                }
                models.put(cls, model);
            }
            return model;
        }
    }
}

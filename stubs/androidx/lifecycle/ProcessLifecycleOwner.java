// Stand-in for androidx ProcessLifecycleOwner: counts started/resumed activities of the app and sends the process ON_START..ON_STOP events.
package androidx.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class ProcessLifecycleOwner implements LifecycleOwner {
    private static ProcessLifecycleOwner sInstance;

    /** Obfuscated fields: o started count, b resumed count, p pause sent, q stop sent, s registry. */
    public int o;
    public int b;
    public boolean p = true;
    public boolean q = true;
    public final LifecycleRegistry s = new LifecycleRegistry(this);
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    ProcessLifecycleOwner() {
    }

    public static synchronized ProcessLifecycleOwner get() {
        if (sInstance == null) {
            sInstance = new H_2();
            sInstance.attach();
        }
        return sInstance;
    }

    private void attach() {
        s.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        Application app;
        try {
            app = (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            app = null;
        }
        if (app == null) return;
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                o++;
                if (o == 1 && q) {
                    s.handleLifecycleEvent(Lifecycle.Event.ON_START);
                    q = false;
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                b++;
                if (b == 1) {
                    // Unlike androidx, which cancels a pending delayed pause when an activity
                    // resumes in time, this stub leaves the runnable queued.
                    if (p) {
                        s.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
                        p = false;
                    }
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
                b--;
                if (b == 0) mHandler.postDelayed(() -> {
                    if (b == 0) {
                        p = true;
                        s.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
                    }
                    if (o == 0 && p) {
                        s.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                        q = true;
                    }
                }, 700);
            }

            @Override
            public void onActivityStopped(Activity activity) {
                o--;
                if (o == 0 && p) {
                    s.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                    q = true;
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    @Override
    public Lifecycle getLifecycle() {
        return s;
    }
}

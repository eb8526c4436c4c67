/*
 * Loads the native sx library and its companion libraries, then coordinates one-time setup of sx
 * data on the device. initLibrary must run first. It gives native code the application context,
 * fills the static path fields, passes the Python path down and starts a worker that imports data,
 * sets the task cache and warms Python. When that worker ends, it posts to the shared handler,
 * which fires queued InstallationCallbacks and then sets isInstalled. uninstallLibrary clears the
 * flag at once and wipes data and paths on another thread.
 */
package com.meltatia.androidbridge;

import android.content.Context;
import android.os.Handler;

import com.meltatia.androidbridge.python.SXPythonInterpreter;
import com.meltatia.androidbridge.utils.LibDataUtils;

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import util.FontLoadCallback;

public class SXAndroidBridge {
    public static final String SHARED_LIBRARY_NAME = "sx";
    public static final String DATA_ZIP_NAME = "libsx_data.zip";
    public static final String LIB_DIR_NAME = "libsx_data";
    public static final String CACHE_DIR_NAME = "libsx_cache";
    public static final int INSTALL_EXTERNAL = 1;
    public static final int INSTALL_INTERNAL = 0;
    /**
     * Created during class initialization, so it is bound to the Looper of the thread that first
     * uses this class; that thread needs a Looper, or the no-arg constructor throws.
     */
    private static final Handler handler = new Handler();
    /**
     * Path fields stay null until initLibPathsFromContext runs, and uninstallLibrary's worker sets
     * them back to null; checkInitialization tests LIB_ROOT_PATH for this.
     */
    public static String LIB_ROOT_PATH;
    public static String LIB_DATA_INSTALL_PATH;
    public static String LIB_CACHE_PATH;
    public static String PYTHON_PATH;
    public static String FONT_PATH;
    public static String BUNDLE_PATH;
    public static boolean isInstalled;
    /**
     * Weakly held, so a callback referenced only here can be collected and never called; set to
     * null after the first notification.
     */
    private static List<WeakReference<InstallationCallback>> installCallbacks;

    public interface InstallationCallback {
        void onSXDataInstalled();
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface InstallMode {
    }

    public static Handler getHandler() {
        return handler;
    }

    private static native void nativePipeSTDErrToLogcat();

    private static native void nativePipeSTDOutToLogcat();

    private static native void nativeSetApplicationContext(Context context);

    private static native void nativeSetLogLevel(int i);

    private static native void nativeSetPythonSharedPath(String str);

    private static native void nativeSetTaskManagerCachePath(String str);

    static {
        installCallbacks = new ArrayList();
        isInstalled = false;
        System.loadLibrary("fribidi");
        System.loadLibrary("avutil");
        System.loadLibrary("avcodec");
        System.loadLibrary("avformat");
        System.loadLibrary("avdevice");
        System.loadLibrary("swresample");
        System.loadLibrary("swscale");
        System.loadLibrary("avfilter");
        // Loaded last, after the eight libraries above.
        System.loadLibrary("sx");
    }

    /**
     * Runs the callback at once on the caller's thread if installation already finished; otherwise
     * queues it for the handler-thread notification.
     */
    public static void notifyWhenInstalled(InstallationCallback cb) {
        if (isInstalled) {
            cb.onSXDataInstalled();
        } else {
            installCallbacks.add(new WeakReference(cb));
        }
    }

    public static void notifyInstallationDone() {
        notifyInstallation();
    }

    public static void pipeStdOutToLogcat() {
        nativePipeSTDOutToLogcat();
    }

    public static void pipeStdErrToLogcat() {
        nativePipeSTDErrToLogcat();
    }

    public static void setTaskManagerCachePath(String path) {
        nativeSetTaskManagerCachePath(path);
    }

    public static void pythonPrefetch() {
        SXPythonInterpreter.executeFunction("dummy_preload", "director.api.mobile", null, null);
    }

    private static void redirectStdoutToLogcat() {
        new Thread() {
            public void run() {
                SXAndroidBridge.pipeStdOutToLogcat();
            }
        }.start();
        new Thread() {
            public void run() {
                SXAndroidBridge.pipeStdErrToLogcat();
            }
        }.start();
    }

    private static void initLibPathsFromContext(Context context, int installType) {
        String dataWorkspace;
        File cachePath;
        // Any non-zero type, not only INSTALL_EXTERNAL, selects the external directories.
        if (installType != 0) {
            dataWorkspace = context.getExternalFilesDir(null) + File.separator + context.getPackageName();
            cachePath = context.getExternalCacheDir();
        } else {
            dataWorkspace = context.getFilesDir().getAbsolutePath();
            cachePath = context.getCacheDir();
        }
        String absolutePath = cachePath.getAbsolutePath();
        // With files directory F, version code 42 and cache directory C, this gives F/libsx_data/,
        // F/libsx_data/data_42/ and C/libsx_cache/, each ending in a separator, so every app
        // version gets its own data folder.
        StringBuilder append = FontLoadCallback.newStringBuilder(dataWorkspace).append(File.separator).append(LIB_DIR_NAME).append(File.separator);
        LIB_ROOT_PATH = append.toString();
        LIB_DATA_INSTALL_PATH = LIB_ROOT_PATH + "data_" + LibDataUtils.getAppVersionCode(context) + File.separator;
        LIB_CACHE_PATH = absolutePath + File.separator + CACHE_DIR_NAME + File.separator;
        PYTHON_PATH = LIB_DATA_INSTALL_PATH;
        FONT_PATH = File.separator + "system" + File.separator + "fonts";
        BUNDLE_PATH = LIB_DATA_INSTALL_PATH;
    }

    public static void checkInitialization() {
        if (LIB_ROOT_PATH == null) {
            throw new RuntimeException("SXAndroidBridge install path is null (Did you call initLibrary(...) ?)");
        }
    }

    public static void initLibrary(Context context, @InstallMode int installMode, boolean forceInstall) {
        Context ctx = context.getApplicationContext();
        nativeSetApplicationContext(ctx);
        nativeSetLogLevel(2);
        // Paths must be set before the next line hands PYTHON_PATH to native code.
        initLibPathsFromContext(ctx, installMode);
        nativeSetPythonSharedPath(PYTHON_PATH);
        manageLibraryData(ctx, forceInstall);
    }

    private static void manageLibraryData(Context context, boolean forced) {
        final boolean z = forced;
        final Context context2 = context;
        new Thread(new Runnable() {
            public void run() {
                try {
                    // Import, task cache setup and prefetch run in this order off the caller's
                    // thread; any Throwable is swallowed, so on failure no callback fires and
                    // isInstalled stays false.
                    LibDataUtils.importLibraryDataOnDevice(context2, z);
                    SXAndroidBridge.setTaskManagerCachePath(SXAndroidBridge.LIB_CACHE_PATH + "tasks");
                    SXAndroidBridge.pythonPrefetch();
                    SXAndroidBridge.getHandler().post(new Runnable() {
                        public void run() {
                            // Callbacks run before the flag is set, both on the handler thread, so
                            // later registrations made on that thread are answered at once.
                            SXAndroidBridge.notifyInstallationDone();
                            isInstalled = true;
                        }
                    });
                } catch (Throwable th) {
                }
            }
        }).start();
    }

    public static void uninstallLibrary() {
        // The flag drops now, but files and paths are cleared later on the worker, so
        // checkInitialization can still pass briefly.
        isInstalled = false;
        // Recreated because notifyInstallation nulls the list, so later registrations can queue
        // again.
        if (installCallbacks == null) {
            installCallbacks = new ArrayList();
        }
        new Thread(new Runnable() {
            public void run() {
                LibDataUtils.deleteLibraryData();
                SXAndroidBridge.BUNDLE_PATH = null;
                SXAndroidBridge.FONT_PATH = null;
                SXAndroidBridge.LIB_CACHE_PATH = null;
                SXAndroidBridge.PYTHON_PATH = null;
                SXAndroidBridge.LIB_DATA_INSTALL_PATH = null;
                SXAndroidBridge.LIB_ROOT_PATH = null;
            }
        }).start();
    }

    private static void notifyInstallation() {
        if (installCallbacks == null) {
            return;
        }
        // Calls each still-reachable callback in registration order, then drops the list so none
        // runs twice.
        for (int i = 0; i < installCallbacks.size(); i++) {
            InstallationCallback cb = (InstallationCallback) ((WeakReference) installCallbacks.get(i)).get();
            if (cb != null) {
                cb.onSXDataInstalled();
            }
        }
        installCallbacks.clear();
        installCallbacks = null;
    }
}

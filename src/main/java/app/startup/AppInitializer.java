/*
 * Finds components listed in the manifest metadata and initializes each once through a shared
 * singleton. discoverComponents keeps keys whose value equals a string resource and whose class is
 * a DownloadJob, then passes each to initializeClass. initializeClass builds dependencies
 * depth-first, caches every create() result in instances and uses the parents set to detect
 * cycles. Each initialization runs inside a trace section.
 */
package app.startup;

import app.valsalix.InitializationException;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import com.bumptech.glide.d_2;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * Служба, обнаруживающая и запускающая компоненты из файла манифеста.
 */
public final class AppInitializer {
    public static final Object lock = new Object();
    /**
     * Volatile, so the double-checked locking in getInstance never publishes a partly built
     * object.
     */
    public static volatile AppInitializer instance;
    public final Context appContext;
    public final HashSet<Class<? extends DownloadJob>> discoveredClasses;

    public final HashMap<Class<?>, Object> instances;

    public AppInitializer(Context context) {
        appContext = context.getApplicationContext();
        discoveredClasses = new HashSet<>();
        instances = new HashMap<>();
    }

    /**
     * The first caller's context creates the instance; contexts passed by later callers are
     * ignored.
     */
    public static AppInitializer getInstance(Context context) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new AppInitializer(context);
                }
            }
        }
        return instance;
    }

    public final void discoverComponents(Bundle metadata) {
        // значение метаданных, которым помечены компоненты
        String provider = appContext.getString(2131820600);
        try {
            if (metadata != null) {
                HashSet<Class<?>> parents = new HashSet<>();
                for (String origKey : metadata.keySet()) {
                    // Bundle.getString returns null for a missing or non-string value, and null
                    // never equals the provider string.
                    if (provider.equals(metadata.getString(origKey, null))) {
                        Class<?> component = Class.forName(origKey);
                        if (DownloadJob.class.isAssignableFrom(component)) {
                            Class<? extends DownloadJob> clazz = component.asSubclass(DownloadJob.class);
                            discoveredClasses.add(clazz);
                        }
                    }
                }
                // HashSet order is unspecified. Dependency order comes from initializeClass, and
                // classes already cached are returned, not rebuilt.
                for (Class<?> clazz : discoveredClasses) {
                    initializeClass(clazz, parents);
                }
            }
        } catch (ClassNotFoundException exception) {
            throw new InitializationException(exception);
        }
    }

    public final Object initializeClass(Class<?> component, HashSet<Class<?>> parents) {
        try {
            if (d_2.R()) {
                Trace.beginSection(component.getSimpleName());
            }
            // In a cycle from A to B and back to A, A is still in parents when it is re-entered,
            // so this throws. When nested, the exception reaches callers wrapped in
            // InitializationException.
            if (parents.contains(component)) {
                String message = String.format("Cannot initialize %s. Cycle detected.", component.getName());
                throw new IllegalStateException(message);
            }
            Object result;
            if (!instances.containsKey(component)) {
                parents.add(component);
                try {
                    // Each component needs an accessible no-argument constructor.
                    DownloadJob Job = (DownloadJob) component.getDeclaredConstructor().newInstance();
                    List<Class<? extends DownloadJob>> dependencies = Job.dependencies();
                    if (!dependencies.isEmpty()) {
                        for (Class<? extends DownloadJob> dependency : dependencies) {
                            if (!instances.containsKey(dependency)) {
                                initializeClass(dependency, parents);
                            }
                        }
                    }
                    result = Job.create(appContext);
                    // A component is removed from parents only on success, after all its
                    // dependencies are created.
                    parents.remove(component);
                    instances.put(component, result);
                } catch (Throwable throwable) {
                    throw new InitializationException(throwable);
                }
            } else {
                result = instances.get(component);
            }
            return result;
        } finally {
            Trace.endSection();
        }
    }
}

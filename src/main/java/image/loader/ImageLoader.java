/*
 * Fetches images over HTTP into a disk cache and runs ImageRequest work on a fixed thread pool,
 * shared through one process-wide instance. load() sends a request straight to the pool when its
 * source is a local file or a fresh, fully downloaded cache file. Otherwise it queues the request
 * under its URL and starts a download only when none is pending for that URL. pendingRequests and
 * waitingRequests hold that per-URL state until DownloadCallback resubmits the queue and clears
 * it, and a preferences flag per URL records whether the cached file finished downloading.
 */
package image.loader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import animationSurface.CallbackRunnable;

import callback.ImplCallback;
import fallback.FallbackCallback;
import app.ui.legacy.DiskCache;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ImageLoader implements DownloadJob {

    /**
     * Lazily creates the single loader under the class lock; the context passed on the first call
     * is the one kept, and later contexts are ignored.
     */
    public static ImageLoader getInstance(Context context) {
        synchronized (ImageLoader.class) {
            if (instance == null) {
                instance = new ImageLoader(context);
            }

            return instance;
        }
    }

    public static ImageLoader instance;

    /**
     * A view belongs to the newest request whose url_startTime tag is stored for it in targetTags;
     * an older request for a reused view fails this check.
     */
    public final boolean isRequestForView(ImageRequest request) {
        return (request.url + '_' + request.startTime).equals(targetTags.get(request.view));
    }public final Context context;

    public final DiskCache diskCache;
    public final Handler mainHandler;
    public final ExecutorService executor;
    /**
     * Weak keys let a view's tag disappear once the view is no longer referenced; the synchronized
     * wrapper allows access from pool and main threads.
     */
    public final Map targetTags;
    /**
     * URL to the download runnable in flight; an entry here blocks a second download for the same
     * URL.
     */
    public final HashMap pendingRequests;
    /**
     * URL to the requests waiting on that download, resubmitted in list order when it finishes.
     */
    public final HashMap waitingRequests;

    public final ImplCallback placeholderProvider;

    public final FallbackCallback errorProvider;

    public ImageLoader(Context context) {
        targetTags = Collections.synchronizedMap(new WeakHashMap());
        pendingRequests = new HashMap();
        waitingRequests = new HashMap();
        mainHandler = new Handler(Looper.getMainLooper());
        placeholderProvider = new ImplCallback(this, 13);
        errorProvider = new FallbackCallback(this, 21);
        this.context = context.getApplicationContext();
        diskCache = new DiskCache(context);
        // The pool size comes from an integer resource and caps how many requests and downloads
        // run at once.
        executor = Executors.newFixedThreadPool(context.getResources().getInteger(R.integer.image_loader_thread_count));
    }

    /**
     * Returns the written cache file, or null if any step throws; redirect resolution, header
     * copying and choosing the cache-file name all happen before the body is read.
     */
    public final File downloadFile(ImageRequest request) {
        int numWrite;
        try {
            HttpURLConnection url;
            url = (HttpURLConnection) resolveRedirect(request.url).openConnection();

            url.setConnectTimeout(30000);
            url.setReadTimeout(30000);
            url.setInstanceFollowRedirects(true);
            HashMap headers = request.headers;
            Iterator localIterator = headers.keySet().iterator();
            while (localIterator.hasNext()) {
                String str = (String) localIterator.next();
                String str2 = (String) headers.get(str);
                url.setRequestProperty(str, str2);
            }
            DiskCache diskCache = getInstance(request.context).diskCache;
            int resId = request.resourceId;
            // Cache files are named by resource id when it is positive, else by URL: resourceId 42
            // maps to "42", while resourceId -1 falls back to the URL.
            File tmpFile = diskCache.getCacheFile(resId > 0 ? String.valueOf(resId) : request.url);
            InputStream inputStream = null;
            OutputStream outputStream = null;
            try {
                inputStream = url.getInputStream();
                outputStream = new FileOutputStream(tmpFile);
                byte[] data = new byte[1024];
                try {
                    while ((numWrite = inputStream.read(data, 0, 1024)) != -1) {
                        ((OutputStream) outputStream).write(data, 0, numWrite);
                    }
                } catch (Exception e) {
                    // an incomplete file is not a download
                    ((OutputStream) outputStream).close();
                    return null;
                }
                ((OutputStream) outputStream).close();
            } catch (Throwable e) {
                e.printStackTrace();
                return null;
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (Exception ignored) {
                        // do nothing
                    }
                }
            }
            return tmpFile;
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns the input URL unless it matches one of the regexes in the resource array; for the
     * first match (find(), so a partial match counts) it makes one request with redirects off and
     * returns the URL in its Location header. setFollowRedirects changes the process-wide default,
     * so the finally block restores it to true even when the request throws. A response without
     * Location makes new URL throw, which reaches downloadFile and becomes a null result.
     */
    public final URL resolveRedirect(String url) throws IOException {
        URL resolvedUrl = new URL(url);
        String[] tmp = context.getResources().getStringArray(R.array.auto_resolve_url_regex);
        String[] urlPatterns = tmp;
        List patterns = Arrays.asList(urlPatterns);
        Iterator localIterator = patterns.iterator();
        String pattern;
        while (localIterator.hasNext()) {
            pattern = (String) localIterator.next();
            Pattern patternRegex = Pattern.compile(pattern);
            Matcher matcher = patternRegex.matcher(url);
            boolean matches = false;
            matches = matcher.find();
            if (matches) {
                HttpURLConnection.setFollowRedirects(false);
                HttpURLConnection connection = null;
                try {
                    connection = (HttpURLConnection) resolvedUrl.openConnection();
                    resolvedUrl = new URL(connection.getHeaderField("Location"));
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                    HttpURLConnection.setFollowRedirects(true);
                }
                break;
            }
        }
        return resolvedUrl;
    }

    /**
     * Local files skip the disk cache and the per-URL queue and go straight to the pool.
     */
    public final void load(ImageRequest request) {
        if (request.sourceFileSet) {
            executor.submit(request);
            return;
        }

        DiskCache diskCache = getInstance(request.context).diskCache;
        int resId = request.resourceId;
        File cacheFile = diskCache.getCacheFile(resId > 0 ? String.valueOf(resId) : request.url);
        // A cache file counts only if DownloadCallback marked its URL complete; a file left by an
        // unfinished or failed download has a false flag.
        if (cacheFile.exists() && context.getSharedPreferences("ImageLoaderPrefs", 0).getBoolean(request.url, false)) {
            String url = request.url;
            DiskCache cache = this.diskCache;
            long maxAge = request.maxAgeMillis;
            // Negative maxAge never expires; with maxAge 60000 and a file written 30000 ms ago,
            // 30000 < 60000, so the cached file is used. An expired file falls through to a new
            // download.
            if (maxAge < 0L || System.currentTimeMillis() - cacheFile.lastModified() < maxAge) {
                executor.submit(request);
                return;
            }
        }

        ArrayList waitingList = (ArrayList)waitingRequests.get(request.url);
        if (waitingList == null) {
            waitingList = new ArrayList();
            waitingRequests.put(request.url, waitingList);
        }

        waitingList.add(request);
        // Clearing the flag marks the file incomplete until the new download succeeds, so other
        // requests queue instead of reading it.
        context.getSharedPreferences("ImageLoaderPrefs", 0).edit().putBoolean(request.url, false).commit();

        // Only the first request for a URL starts a download; later ones just wait in the list
        // that DownloadCallback resubmits.
        if (pendingRequests.get(request.url) == null) {
            CallbackRunnable download = new CallbackRunnable(mainHandler, request, this, 17);
            pendingRequests.put(request.url, download);
            executor.submit(download);
        }
    }



}

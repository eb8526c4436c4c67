/*
 * Describes one image load, with its source, size, caching and display options, and runs on the
 * loader's pool to produce and show the drawable. of() builds a request with defaults taken from
 * boolean resources. submit() validates it, stamps startTime and hands it to ImageLoader either
 * directly or through a main-thread task. run() checks that the view still belongs to this
 * request, looks up the memory cache by getKey(), decodes on a miss and posts the result to the
 * main thread, falling back to showPlaceholder() when nothing was produced or an exception was
 * thrown.
 */
package image.loader;

import util.Preconditions;

import compat.ColorResolver;

import app.async.PathUtils;
import app.media2.UiHelper;
import app.ui.callbacks.PrefsHelper;

import imageload.MainThreadTask;

import targets.ImageTarget;

import caching.SizedCache;

import decoding.DrawableDecoder;

import com.akexorcist.roundcornerprogressbar.common.e_2;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

public final class ImageRequest implements Runnable {
    public Context context;
    public String url;
    public int resourceId;
    public int width;
    public boolean fadeIn;
    public ImageTarget target;
    public boolean useMemoryCache;
    public boolean useCrossFade;
    public boolean usePlaceholder;
    public boolean useErrorPlaceholder;
    public boolean reuseTargetView;
    public DrawableDecoder decoder;
    public ArrayList transforms;

    public int mediaType;
    public View view;
    /**
     * Cache lifetime in milliseconds, checked by ImageLoader.load(); negative, the default, means
     * a cached file never expires.
     */
    public long maxAgeMillis;
    public HashMap headers;
    public boolean skipIfViewGone;
    /**
     * Set by submit(); isRequestForView() compares url and this value, so a later request for the
     * same view wins.
     */
    public long startTime;
    public boolean cacheEnabled;
    /**
     * True after setSourceFile(); load() then skips the disk cache and the download.
     */
    public boolean sourceFileSet;
    public boolean showLoading;

    /**
     * Fields are set to defaults first, then five of them are overwritten from boolean resources,
     * so callers get the resource values.
     */
    public static ImageRequest of(ImageView view) {
        Context context = view.getContext();

        ImageRequest request = new ImageRequest();

        request.resourceId = -1;
        request.mediaType = 1;
        request.sourceFileSet = false;
        request.width = -1;
        request.maxAgeMillis = -1L;
        request.useMemoryCache = true;

        request.transforms = new ArrayList();
        request.useCrossFade = true;
        request.usePlaceholder = false;
        request.showLoading = true;
        request.useErrorPlaceholder = false;
        ImageTarget target = new ImageTarget();
        target.tags = new HashMap<>();
        target.request = request;
        request.target = target;
        request.cacheEnabled = true;
        request.fadeIn = true;
        request.headers = new HashMap();
        request.skipIfViewGone = true;
        request.reuseTargetView = false;
        request.context = context;
        request.useCrossFade = request.context.getResources().getBoolean(R.bool.use_cross_fade_transition);
        request.usePlaceholder = request.context.getResources().getBoolean(R.bool.use_image_loader_placeholder);
        request.useErrorPlaceholder = request.context.getResources().getBoolean(R.bool.use_error_placeholder);
        request.useMemoryCache = request.context.getResources().getBoolean(R.bool.use_memory_cache);
        request.reuseTargetView = request.context.getResources().getBoolean(R.bool.reuse_target_view);
        request.view = view;
        return request;
    }


    public final void submit() {
        // Parsed as (no URL and no positive resource id) or no decoder; a resource id alone is
        // enough without a URL, but a decoder is always required.
        if ((url == null || url.length() <= 0) && resourceId <= 0 || decoder == null) {
            throw new RuntimeException("No target URL or resource defined!");
        }

        String key = getKey();

        // With reuseTargetView on, a view whose tag already equals this key is left alone, so the
        // same image at the same width is not loaded into it twice.
        if (reuseTargetView && view != null && view.getTag() != null && view.getTag().equals(key)) {
            Preconditions.log(context, "View already claimed by duplicate request. Ignoring this one [" + key + ']');
            return;
        }

        // startTime must be set before dispatch because isRequestForView() compares against url
        // and this value.
        startTime = System.currentTimeMillis();
        // Without a view, load() runs on the caller's thread; with a view, the work is posted to
        // the main thread instead.
        if (view == null) {
            ImageLoader.getInstance(context).load(this);
        } else {
            ImageLoader.getInstance(context).mainHandler.post(new MainThreadTask(6, this, key));
        }
    }

    /**
     * The key combines the resource id (when positive) or the URL with the target width and a px
     * suffix; memory-cache entries are stored under it, so two widths of one image are cached
     * separately.
     */
    public final String getKey() {
        String url = resourceId > 0 ? String.valueOf(resourceId) : this.url;
        Iterator iter = transforms.iterator();
        // a registered transform aborts key creation
        if (iter.hasNext()) {
            // throw null raises a NullPointerException; inside run() that is caught and ends in
            // showPlaceholder().
            PathUtils.checkCast(iter.next());
            throw null;
        }
        return PathUtils.join(url, "_").append(getTargetWidth()).append("px").toString();
    }

    public final int getTargetWidth() {
        int targetWidth = width;
        // A width below 1 falls back to the view's layout width, which can itself be a negative
        // layout constant; width 0 with layout width 300 gives 300, and no view gives -1.
        if (targetWidth < 1) {
            if (view != null && view.getLayoutParams() != null) {
                targetWidth = view.getLayoutParams().width;
            } else {
                targetWidth = -1;
            }
        }
        return targetWidth;
    }

    public final void showPlaceholder() {
        Drawable placeholder;
        // Only the request still claiming its view may change it, so a stale request does not
        // overwrite a newer image.
        if (view != null && ImageLoader.getInstance(context).isRequestForView(this)) {
            // usePlaceholder with useErrorPlaceholder takes the loading drawable from
            // errorProvider, usePlaceholder alone takes it from placeholderProvider, and otherwise
            // a fixed drawable resource is used.
            if (usePlaceholder) {
                if (useErrorPlaceholder) {
                    placeholder = ImageLoader.getInstance(context).errorProvider.getLoadingDrawable(context);
                } else {
                    placeholder = ImageLoader.getInstance(context).placeholderProvider.getLoadingDrawable(context);
                }
            } else {
                placeholder = ColorResolver.getDrawable(context, 2131230816);
            }

            target.setDrawable(placeholder);
        }

        // A stale request stops here; view-less requests and current ones still post the follow-up
        // runnable.
        if (view != null && !ImageLoader.getInstance(context).isRequestForView(this)) {
            return;
        }

        Runnable updnRun = new e_2(this, 6);
        // The follow-up runs on the view's queue when there is a view, else on the loader's
        // main-thread handler.
        if (view != null) {
            view.post(updnRun);
        } else {
            ImageLoader.getInstance(context).mainHandler.post(updnRun);
        }
    }

    public final void setSourceFile(File file) {
        url = file.getAbsolutePath();
        String fileType = url.toLowerCase(Locale.US);

        // Extension checks are case-insensitive because of the lowercase copy: ".svg" gives 2,
        // ".gif" gives 3, and anything else is guessed.
        mediaType = fileType.endsWith(".svg")
                ? 2
                : fileType.endsWith(".gif")
                ? 3
                : guessMediaType(fileType);

        sourceFileSet = true;
        // Local files use their own cross-fade setting and always get a new decoder, replacing any
        // decoder set earlier.
        useCrossFade = context.getResources().getBoolean(R.bool.use_cross_fade_transition_local);
        decoder = new DrawableDecoder(18);
    }

    /**
     * Returns 1 unless the path parses to a content or android.resource URI whose MIME type is
     * known; any exception, including a missing scheme or type, is logged and keeps 1.
     */
    private int guessMediaType(String fileType) {
        int guessedMediaType = 1;
        try {
            Uri uri = Uri.parse(URLEncoder.encode(fileType, "UTF-8"));
            if (uri.getScheme().equals("content") || uri.getScheme().equals("android.resource")) {
                String contentType = context.getContentResolver().getType(uri).toUpperCase(Locale.US);
                guessedMediaType = PrefsHelper.mediaTypeFromMime(contentType);
            } else {
                throw new RuntimeException("Uri guessing failed!");
            }
        } catch (Exception e) {
            Preconditions.log(context, String.format("Mime type not found for: %1$s, Treating as a Bitmap", fileType));
        }

        return guessedMediaType;
    }

    @Override
    public final void run() {
        boolean shouldCheckCache;

        Context context = this.context;
        shouldCheckCache = view != null && ImageLoader.getInstance(context).isRequestForView(this);

        // Work is skipped when another request has claimed the view, or when there is no view and
        // no positive target width to size the image.
        if (shouldCheckCache || view == null && getTargetWidth() > 0) {
            try {
                String key = getKey();
                Drawable drawable = null;

                if (useMemoryCache) {
                    if (UiHelper.instance == null) {
                        UiHelper.instance = new UiHelper(context, 15);
                    }
                    // The shared memory cache is created on first use; a hit avoids decoding
                    // entirely.
                    drawable = (BitmapDrawable) ((SizedCache) UiHelper.instance.target).get(key);
                }

                if (drawable == null) {
                    drawable = decoder.decode(this, transforms);
                    // Only BitmapDrawables are cached, so other drawables are decoded again on
                    // every run.
                    if (useMemoryCache && drawable != null && drawable instanceof BitmapDrawable) {
                        if (UiHelper.instance == null) {
                            UiHelper.instance = new UiHelper(context, 15);
                        }
                        ((SizedCache) UiHelper.instance.target).put(key, (BitmapDrawable) drawable);
                    }
                }

                if (drawable == null) {
                    showPlaceholder();
                    return;
                }

                if (view != null) {
                    // A current request with fadeIn sets the drawable on the target right here; a
                    // view taken by another request returns when skipIfViewGone is set. In every
                    // other case the main-thread task below is still posted.
                    if (ImageLoader.getInstance(context).isRequestForView(this)) {
                        if (fadeIn) {
                            target.setDrawable(drawable);
                        }
                    } else if (skipIfViewGone) {
                        return;
                    }
                }

                Runnable updnRun = new MainThreadTask(5, this, drawable);
                if (view != null) {
                    view.post(updnRun);
                } else {
                    ImageLoader.getInstance(context).mainHandler.post(updnRun);
                }
            } catch (Throwable t) {
                // Any failure, including the transform check in getKey() or a decode error, ends
                // with the placeholder; the stack trace is printed only when the resource flag
                // allows it.
                if (context.getResources().getBoolean(R.bool.image_loader_show_exceptions)) {
                    t.printStackTrace();
                }

                showPlaceholder();
            }
        }

    }
}

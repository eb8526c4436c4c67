/*
 * Finishes a shared download for one URL on behalf of the ImageLoader that started it. On success
 * it marks the URL complete in preferences. On either outcome it resubmits every request queued
 * for that URL and clears the pending-download entry, all while holding the loader's lock.
 */
package image.loader;

import util.Preconditions;

import animationSurface.CallbackRunnable;

import java.util.List;

public final class DownloadCallback implements Runnable {
    public final int kind;
    public final CallbackRunnable holder;

    public DownloadCallback(CallbackRunnable holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final void run() {
        // Kind 0 means success; every other value takes the failure path.
        switch (kind) {
            case 0:
                onSuccess();
                break;
            default:
                onErrorServer();
                break;
        }
    }

    private void onSuccess() {
        Preconditions.log(((ImageRequest) holder.request).context, "Download success: " + ((ImageRequest) holder.request).url);

        ImageLoader imageLoader = (ImageLoader)holder.owner;
        String url = ((ImageRequest) holder.request).url;
        synchronized (imageLoader) {
            // load() treats a cached file as usable only when this flag is true, so the flag is
            // written before the waiting requests rerun.
            imageLoader.context.getSharedPreferences("ImageLoaderPrefs", 0).edit().putBoolean(url, true).commit();

            if (imageLoader.waitingRequests.get(url) != null) {
                for (ImageRequest waitingRequest : (List<ImageRequest>)imageLoader.waitingRequests.get(url)) {
                    imageLoader.executor.submit(waitingRequest);
                }

                // Dropping the list after resubmitting means later requests for this URL start a
                // new list and a new download instead of joining a finished one.
                imageLoader.waitingRequests.remove(url);
            }

            imageLoader.pendingRequests.remove(url);
        }
    }

    private void onErrorServer() {
        Preconditions.log(((ImageRequest) holder.request).context, "Download failed: " + ((ImageRequest) holder.request).url);

        ImageLoader imageLoader = (ImageLoader)holder.owner;
        String url = ((ImageRequest) holder.request).url;
        synchronized (imageLoader) {
            // Waiting requests still rerun on failure, but the flag stays false, so later load()
            // calls download again.
            if (imageLoader.waitingRequests.get(url) != null) {
                for (ImageRequest curr : (List<ImageRequest>)imageLoader.waitingRequests.get(url)) {
                    imageLoader.executor.submit(curr);
                }

                imageLoader.waitingRequests.remove(url);
            }

            imageLoader.pendingRequests.remove(url);
        }
    }
}

// Stand-in for PRDownloader's DownloadTask (renamed): downloads the request's url into its folder, reporting on the main thread.
package app.dispatch;

import app.download.DownloadProgress;
import execution.ExecutorHub;
import imageload.CancelTask;
import imageload.LoadRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Executor;

/**
 * The request holds the url in cacheDir, the folder in name and the file name in suffix. Every
 * event goes to the listener the request was started with (its callback): progress as a
 * download.ProgressListener, the finish through CancelTask (which also releases the request),
 * a failure as a download.ErrorListener. State 2 is running, 5 done (finished or failed); a
 * cancel sets 6, which stops the copy.
 */
public final class LoadTask implements Runnable {
    private final LoadRequest request;

    public LoadTask(LoadRequest request) {
        this.request = request;
    }

    @Override
    public void run() {
        Executor mainThread = ExecutorHub.get().executors.mainThread;
        HttpURLConnection connection = null;
        File file = new File(request.name, request.suffix);
        try {
            request.state = 2;
            request.startedAt = System.currentTimeMillis();
            connection = (HttpURLConnection) new URL(request.cacheDir).openConnection();
            connection.setConnectTimeout((int) request.timeout);
            connection.setReadTimeout((int) request.timeout);
            int status = connection.getResponseCode();
            if (status < 200 || status > 299) {
                throw new IOException("HTTP " + status + " for " + request.cacheDir);
            }
            long total = connection.getContentLengthLong();
            file.getParentFile().mkdirs();
            long done = 0;
            long lastReport = 0;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    if (request.state == 6) {
                        return;
                    }
                    out.write(buffer, 0, n);
                    done += n;
                    long now = System.currentTimeMillis();
                    if (now - lastReport >= 100 || done == total) {
                        lastReport = now;
                        long current = done;
                        long size = total > 0 ? total : done;
                        mainThread.execute(() -> deliverProgress(current, size));
                    }
                }
            }
            request.state = 5;
            mainThread.execute(new CancelTask(request, 0));
        } catch (IOException | RuntimeException e) {
            file.delete();
            request.state = 5;
            mainThread.execute(this::deliverError);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private void deliverProgress(long current, long total) {
        if (request.callback instanceof download.ProgressListener) {
            ((download.ProgressListener) request.callback).onProgress(new DownloadProgress(current, total));
        }
    }

    private void deliverError() {
        if (request.callback instanceof download.ErrorListener) {
            download.ErrorListener listener = (download.ErrorListener) request.callback;
            listener.onFailure();
            listener.onError();
        }
        // With the callback gone, CancelTask only releases the request.
        request.callback = null;
        new CancelTask(request, 0).run();
    }
}

// Stand-in for Volley RequestQueue (renamed): runs each added request with HttpURLConnection on a worker thread and delivers on the main thread.
package queue;

import android.os.Handler;
import android.os.Looper;

import app.net.RequestError;
import requests.JsonRequest;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RequestQueue {
    private final ExecutorService workers = Executors.newFixedThreadPool(4, task -> {
        Thread thread = new Thread(task, "RequestQueue");
        thread.setDaemon(true);
        return thread;
    });
    private final Handler mainThread = new Handler(Looper.getMainLooper());

    /**
     * The request runs at once, with no start(), cache or retry. Volley runs nothing until start()
     * and retries by the request's policy.
     */
    public JsonRequest add(JsonRequest request) {
        request.addMarker("add-to-queue");
        workers.execute(() -> {
            try {
                String body = get(request.url);
                mainThread.post(() -> request.deliverResponse(body));
            } catch (RequestError error) {
                mainThread.post(() -> request.deliverError(error));
            }
        });
        return request;
    }

    static String get(String url) throws RequestError {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // Volley's default policy allows 2500 ms and one retry.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            int status = connection.getResponseCode();
            if (status < 200 || status > 299) {
                throw new RequestError("HTTP " + status + " for " + url, status, null);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                return new String(out.toByteArray(), StandardCharsets.UTF_8);
            }
        } catch (IOException | RuntimeException e) {
            throw new RequestError(String.valueOf(e.getMessage()), 0, e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}

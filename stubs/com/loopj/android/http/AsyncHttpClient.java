// Stand-in for loopj AsyncHttpClient: a form POST with HttpURLConnection on a worker thread; the handler hears on the main thread.
package com.loopj.android.http;

import android.os.Handler;
import android.os.Looper;

import cz.msebera.android.httpclient.Header;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AsyncHttpClient {
    /**
     * Returns nothing, while loopj returns a RequestHandle, and starts a new thread for each call
     * instead of using a pool.
     */
    public void post(String url, RequestParams params, AsyncHttpResponseHandler handler) {
        // Replies always go to the main thread here, while loopj posts them to the looper of the
        // thread that built the handler.
        Handler mainThread = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            int status = 0;
            // A request that fails before any reply gives status 0, an empty header array and a
            // null body, while loopj passes null headers.
            Header[] headers = new Header[0];
            byte[] body = null;
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(params.encode().getBytes(StandardCharsets.UTF_8));
                }
                status = connection.getResponseCode();
                headers = headersOf(connection);
                InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
                body = in == null ? new byte[0] : readAll(in);
                if (status >= 200 && status < 300) {
                    int okStatus = status;
                    Header[] okHeaders = headers;
                    byte[] okBody = body;
                    mainThread.post(() -> handler.onSuccess(okStatus, okHeaders, okBody));
                    return;
                }
                throw new IOException("HTTP " + status);
            } catch (IOException | RuntimeException e) {
                int failStatus = status;
                Header[] failHeaders = headers;
                byte[] failBody = body;
                mainThread.post(() -> handler.onFailure(failStatus, failHeaders, failBody, e));
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }, "AsyncHttpClient").start();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = input.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }

    private static Header[] headersOf(HttpURLConnection connection) {
        List<Header> headers = new ArrayList<>();
        for (Map.Entry<String, List<String>> field : connection.getHeaderFields().entrySet()) {
            if (field.getKey() == null) {
                continue;
            }
            for (String value : field.getValue()) {
                String name = field.getKey();
                headers.add(new Header() {
                    @Override
                    public String getName() {
                        return name;
                    }

                    @Override
                    public String getValue() {
                        return value;
                    }
                });
            }
        }
        return headers.toArray(new Header[0]);
    }
}

package network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import brivador.textonvideo.animated.animatedtext.R;
import callback.Callback;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.Consumer;

/**
 * Client of the design service at R.string.server. Replies are {"status":200,"message":...,
 * "data":...}; a request runs on its own thread and answers on the main thread with the data
 * (a JSONObject or JSONArray), or with the message when the status is not 200 or the request
 * failed.
 */
public final class ApiClient {
    public final Context context;
    public final String baseUrl;
    private final Handler mainThread = new Handler(Looper.getMainLooper());

    public ApiClient(Context context) {
        this.context = context.getApplicationContext();
        this.baseUrl = context.getString(R.string.server);
    }

    /**
     * GET baseUrl + path. The handler gets the reply's data, or null when there is none. fresh
     * asks the server every time (no reply is cached here).
     */
    public void get(String path, int timeoutMillis, boolean fresh, Callback handler) {
        request(path, timeoutMillis, handler::onSuccess, message -> handler.onSuccess(null));
    }

    public void request(String path, int timeoutMillis, Consumer<Object> onData, Consumer<String> onError) {
        new Thread(() -> {
            try {
                JSONObject reply = new JSONObject(fetch(baseUrl + path, timeoutMillis));
                if (reply.optInt("status", 200) != 200) {
                    String message = reply.optString("message", "status " + reply.optInt("status"));
                    mainThread.post(() -> onError.accept(message));
                    return;
                }
                Object data = reply.has("data") && !reply.isNull("data") ? reply.get("data") : null;
                mainThread.post(() -> onData.accept(data));
            } catch (IOException | JSONException e) {
                String message = String.valueOf(e.getMessage());
                mainThread.post(() -> onError.accept(message));
            }
        }, "ApiClient").start();
    }

    private static String fetch(String url, int timeoutMillis) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(timeoutMillis);
            connection.setReadTimeout(timeoutMillis);
            int status = connection.getResponseCode();
            if (status < 200 || status > 299) {
                throw new IOException("HTTP " + status + " for " + url);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                return new String(out.toByteArray(), StandardCharsets.UTF_8);
            }
        } finally {
            connection.disconnect();
        }
    }
}

// Stand-in for Volley Request<String> (renamed): a GET of a URL whose body goes to a listener, or the error to an error listener.
package requests;

import app.net.RequestError;
import app.net.ResponseErrorListener;
import app.net.ResponseListener;

public class JsonRequest {
    public final Object lock = new Object();
    public boolean responseDelivered;
    public final String url;
    public final ResponseListener listener;
    public final ResponseErrorListener errorListener;

    public JsonRequest(String url, ResponseListener listener, ResponseErrorListener errorListener) {
        this.url = url;
        this.listener = listener;
        this.errorListener = errorListener;
    }

    /** Debug marker of the request's progress (Volley logs these; nothing to keep here). */
    public void addMarker(String tag) {
    }

    /** Called on the main thread with the body of a 2xx reply. */
    public void deliverResponse(String body) {
        synchronized (lock) {
            responseDelivered = true;
        }
        if (listener != null) {
            listener.onResponse(body);
        }
    }

    /** Called on the main thread when the request failed. */
    public void deliverError(RequestError error) {
        if (errorListener != null) {
            errorListener.onErrorResponse(error);
        }
    }
}

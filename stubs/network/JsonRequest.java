// Stand-in for Volley StringRequest (renamed): GET url, body to the listener, failure to the error listener.
package network;

import app.net.ResponseErrorListener;
import app.net.ResponseListener;

public class JsonRequest extends requests.JsonRequest {
    public JsonRequest(String url, ResponseListener listener, ResponseErrorListener errorListener) {
        super(url, listener, errorListener);
    }
}

// Stand-in for Volley StringRequest (another renamed copy): GET url, body to the listener, failure to the error listener.
package request;

import app.net.ResponseErrorListener;
import app.net.ResponseListener;

public class JsonRequest extends network.JsonRequest {
    public JsonRequest(String url, ResponseListener listener, ResponseErrorListener errorListener) {
        super(url, listener, errorListener);
    }
}

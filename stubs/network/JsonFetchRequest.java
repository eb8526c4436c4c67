// Stand-in for Volley StringRequest (another renamed copy): GET url, body to the listener, failure to the error listener.
package network;

import app.net.ResponseErrorListener;
import app.net.ResponseListener;

public class JsonFetchRequest extends requests.JsonRequest {
    public JsonFetchRequest(String url, ResponseListener listener, ResponseErrorListener errorListener) {
        super(url, listener, errorListener);
    }
}

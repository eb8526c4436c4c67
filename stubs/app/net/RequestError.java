// Stand-in for VolleyError (renamed): why a request failed, with the HTTP status if there was one.
package app.net;

public class RequestError extends Exception {
    public final int statusCode;

    public RequestError(String message, int statusCode, Throwable cause) {
        super(message, cause);
        this.statusCode = statusCode;
    }
}

// Stand-in for Volley Response.ErrorListener (renamed): receives a failed request's error.
package app.net;

public interface ResponseErrorListener {
    void onErrorResponse(RequestError error);
}

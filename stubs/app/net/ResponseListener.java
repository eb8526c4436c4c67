// Stand-in for Volley Response.Listener<String> (renamed): receives the response body.
package app.net;

public interface ResponseListener {
    void onResponse(String response);
}

// Stand-in for the error listener the online pickers implement (renamed; the same method as Volley's error listener).
package app.download;

import app.net.RequestError;

public interface ErrorListener {
    void onErrorResponse(RequestError error);
}

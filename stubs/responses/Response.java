// Stand-in for Volley Response (renamed): a parsed result or an error.
package responses;

import app.net.RequestError;

public final class Response {
    public final Object result;
    public final RequestError error;

    public Response(Object result, RequestError error) {
        this.result = result;
        this.error = error;
    }
}

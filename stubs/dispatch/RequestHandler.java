// Stand-in for the JSON-request handler interface of the merged app.resource.BitmapCache: sends one request.
package dispatch;

public interface RequestHandler {
    void handle(RequestSpec spec);
}

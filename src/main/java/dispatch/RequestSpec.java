package dispatch;

/** One request of the JSON client: a path on the design service and its timeout. */
public final class RequestSpec {
    public final String path;
    public final int timeoutMillis;

    public RequestSpec(String path, int timeoutMillis) {
        this.path = path;
        this.timeoutMillis = timeoutMillis;
    }
}

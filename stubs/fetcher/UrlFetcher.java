// Stand-in for Glide 3's HttpUrlFetcher (renamed): opens the URL with HttpURLConnection.
package fetcher;

import java.io.IOException;
import java.net.HttpURLConnection;

import model.ImageUrl;

public class UrlFetcher implements Fetcher {
    private final ImageUrl url;
    private HttpURLConnection connection;

    public UrlFetcher(ImageUrl url) {
        this.url = url;
    }

    @Override
    public Object loadData(int priority) throws IOException {
        connection = (HttpURLConnection) url.url.openConnection();
        connection.setConnectTimeout(2500);
        connection.setReadTimeout(2500);
        return connection.getInputStream();
    }

    @Override
    public void cleanup() {
        if (connection != null) {
            connection.disconnect();
        }
    }

    @Override
    public String getId() {
        return url.toString();
    }

    /**
     * Does nothing in this stub, unlike Glide, which marks the fetch cancelled so a running load
     * stops.
     */
    @Override
    public void cancel() {
    }
}

// Stand-in for Glide 3's DataFetcher (renamed): loads the data of one model.
package fetcher;

import java.io.IOException;

public interface Fetcher {
    Object loadData(int priority) throws IOException;

    void cleanup();

    String getId();

    void cancel();
}

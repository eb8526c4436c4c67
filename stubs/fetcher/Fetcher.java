// Stand-in for Glide 3's DataFetcher (renamed): loads the data of one model.
package fetcher;

public interface Fetcher {
    Object loadData(int priority) throws Exception;

    void cleanup();

    String getId();

    void cancel();
}

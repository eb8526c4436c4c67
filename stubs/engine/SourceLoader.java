// Stand-in for Glide's SourceGenerator (renamed): the current load, its key and the callback told of data or failure.
package engine;

import loader.LoadData;
import source.DataOrigin;
import source.SourceKey;

public class SourceLoader {
    public LoadData loadData;
    public DataKey originalKey;
    public Object dataToCache;
    public Helper helper;
    public Callback callback;

    /** Glide's DecodeHelper (the part read here). */
    public static class Helper {
        public CacheStrategy diskCacheStrategy;
    }

    /** Glide's DataFetcherGenerator.FetcherReadyCallback. */
    public interface Callback {
        void reschedule();

        void onDataReady(SourceKey key, Object data, com.bumptech.glide.load.data.e_2 fetcher, DataOrigin origin, DataKey attemptedKey);

        void onLoadFailed(DataKey key, Exception e, com.bumptech.glide.load.data.e_2 fetcher, DataOrigin origin);
    }
}

// Stand-in for Glide 3's DataFetcher (renamed, a second name of fetcher.Fetcher).
package fetch;

import fetcher.Fetcher;

public interface DataFetcher extends Fetcher {
}

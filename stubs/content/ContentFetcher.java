// Stand-in for Glide 3's LocalUriFetcher (renamed): opens a local Uri through the content resolver.
package content;

import android.content.Context;
import android.net.Uri;

import fetcher.Fetcher;

public abstract class ContentFetcher implements Fetcher {
    public final Context context;
    public final Uri uri;

    public ContentFetcher(Context context, Uri uri) {
        this.context = context;
        this.uri = uri;
    }

    @Override
    public void cleanup() {
    }

    @Override
    public String getId() {
        return uri.toString();
    }

    @Override
    public void cancel() {
    }
}

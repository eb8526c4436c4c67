// Stand-in for Glide 3's StreamLocalUriFetcher (renamed).
package fetch;

import java.io.IOException;
import android.content.Context;
import android.net.Uri;

import content.ContentFetcher;

public class StreamUriFetcher extends ContentFetcher {
    public StreamUriFetcher(Context context, Uri uri) {
        super(context, uri);
    }

    @Override
    public Object loadData(int priority) throws IOException {
        return context.getContentResolver().openInputStream(uri);
    }
}

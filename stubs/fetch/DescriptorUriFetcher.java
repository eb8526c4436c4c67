// Stand-in for Glide 3's FileDescriptorLocalUriFetcher (renamed).
package fetch;

import java.io.IOException;
import android.content.Context;
import android.net.Uri;

import content.ContentFetcher;

public class DescriptorUriFetcher extends ContentFetcher {
    public DescriptorUriFetcher(Context context, Uri uri) {
        super(context, uri);
    }

    @Override
    public Object loadData(int priority) throws IOException {
        return context.getContentResolver().openFileDescriptor(uri, "r");
    }
}

// Stand-in for Glide 3's FileDescriptorLocalUriFetcher (renamed).
package fetch;

import android.content.Context;
import android.net.Uri;

import content.ContentFetcher;

public class DescriptorUriFetcher extends ContentFetcher {
    public DescriptorUriFetcher(Context context, Uri uri) {
        super(context, uri);
    }

    @Override
    public Object loadData(int priority) throws Exception {
        return context.getContentResolver().openFileDescriptor(uri, "r");
    }
}

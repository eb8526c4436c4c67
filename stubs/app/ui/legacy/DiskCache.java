// Stand-in for the image-loader library's disk cache (renamed): one file per key under the app's cache folder.
package app.ui.legacy;

import android.content.Context;

import java.io.File;

public class DiskCache {
    private final File dir;

    public DiskCache(Context context) {
        dir = new File(context.getCacheDir(), "image_loader");
        dir.mkdirs();
    }

    /** The file for a url or resource id; the name is the key's hash. */
    public File getCacheFile(String key) {
        return new File(dir, Integer.toHexString(key.hashCode()));
    }

    public File getFile(String key) {
        return getCacheFile(key);
    }
}

// Stand-in for Glide 3's asset fetchers (renamed): kind 0 opens a file descriptor, kind 1 a stream.
package fetch;

import java.io.IOException;
import android.content.res.AssetManager;

import fetcher.Fetcher;

public class AssetPathFetcher implements Fetcher {
    private final AssetManager assets;
    private final String path;
    private final int kind;

    public AssetPathFetcher(AssetManager assets, String path, int kind) {
        this.assets = assets;
        this.path = path;
        this.kind = kind;
    }

    @Override
    public Object loadData(int priority) throws IOException {
        return kind == 0 ? assets.openFd(path).getParcelFileDescriptor() : assets.open(path);
    }

    /**
     * Does nothing in this stub, unlike Glide, which closes the opened stream or file descriptor
     * here.
     */
    @Override
    public void cleanup() {
    }

    @Override
    public String getId() {
        return path;
    }

    @Override
    public void cancel() {
    }
}

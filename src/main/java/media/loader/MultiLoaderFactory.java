/*
 * Factory that builds one of several model loaders chosen by kind, looking up the wrapped loader
 * in the registry each time build is called.
 */
package media.loader;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import model.LoaderRegistry;
import model.ModelLoader;
import model.ModelLoaderFactory;
import model.SourceModel;

import app.loader.LoaderRequest;

import java.io.InputStream;

public final class MultiLoaderFactory implements ModelLoaderFactory {

    // Selects which loader build() creates.
    public final int kind;

    public MultiLoaderFactory(int kind) {
        this.kind = kind;
    }

    /**
     * Kinds 0 to 3 wrap loaders producing ParcelFileDescriptor, and 5 to 8 mirror them for
     * InputStream: 0/5 give UriIndexLoader with index 0, 1/6 give ContextStreamLoader, 2/7 give
     * UriIndexLoader with index 1, and 3/8 give AssetFileLoader over SourceModel with type 0 or 1.
     * Kind 4 builds a LoaderRequest with no wrapped loader, and any value outside 0 to 8 builds
     * one over the SourceModel-to-InputStream loader.
     */
    @Override
    public final ModelLoader build(Context context, LoaderRegistry registry) {
        switch (kind) {
            case 0: return new UriIndexLoader(registry.loaderFor(Uri.class, ParcelFileDescriptor.class), 0);
            case 1: return new ContextStreamLoader(context, registry.loaderFor(Uri.class, ParcelFileDescriptor.class));
            case 2: return new UriIndexLoader(registry.loaderFor(Uri.class, ParcelFileDescriptor.class), 1);
            case 3: return new AssetFileLoader(context, registry.loaderFor(SourceModel.class, ParcelFileDescriptor.class), 0);
            case 4: return new LoaderRequest();
            case 5: return new UriIndexLoader(registry.loaderFor(Uri.class, InputStream.class), 0);
            case 6: return new ContextStreamLoader(context, registry.loaderFor(Uri.class, InputStream.class));
            case 7: return new UriIndexLoader(registry.loaderFor(Uri.class, InputStream.class), 1);
            case 8: return new AssetFileLoader(context, registry.loaderFor(SourceModel.class, InputStream.class), 1);
            default: return new LoaderRequest(registry.loaderFor(SourceModel.class, InputStream.class));
        }
    }
}

// Stand-in for Glide's ModelLoader.LoadData (renamed): the key and fetcher of one load.
package loader;

import source.SourceKey;

public class LoadData {
    public SourceKey sourceKey;
    public com.bumptech.glide.load.data.e_2 fetcher;
}

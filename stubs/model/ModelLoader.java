// Stand-in for Glide 3's ModelLoader (renamed): gives the fetcher of a model.
package model;

import fetcher.Fetcher;

public interface ModelLoader {
    Fetcher getFetcher(int width, int height, Object model);
}

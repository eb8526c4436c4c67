// Stand-in for Glide 3's GifBitmapWrapper (renamed): a bitmap or a GIF resource.
package gifbitmap;

import support.Resource;

public class GifBitmapPair {
    public Resource bitmapResource;
    public Resource gifResource;
}

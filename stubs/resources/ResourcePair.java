// Stand-in for Glide 3's GifBitmapWrapper (renamed): a preferred and a fallback resource.
package resources;

import support.Resource;

public class ResourcePair {
    public Resource preferred;
    public Resource fallback;
}

// Stand-in for Glide's GifDrawable resource class (renamed): the decode type of a GIF request.
package gif;

public class GifResource {
}

// Stand-in for Glide 3's GlideUrl (renamed): a URL used as a model.
package model;

import java.net.URL;

public class ImageUrl {
    public final URL url;

    public ImageUrl(URL url) {
        this.url = url;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ImageUrl && url.toString().equals(((ImageUrl) o).url.toString());
    }

    @Override
    public int hashCode() {
        return url.toString().hashCode();
    }

    @Override
    public String toString() {
        return url.toString();
    }
}

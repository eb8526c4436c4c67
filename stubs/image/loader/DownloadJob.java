// Stand-in for the image-loader library's download-job interface, implemented by image.loader.ImageLoader (its methods take the library's ImageRequest).
package image.loader;

public interface DownloadJob {
}

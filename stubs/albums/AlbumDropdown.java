// Stand-in for Matisse's AlbumsSpinner (renamed): the album selection popup.
package albums;

public class AlbumDropdown {
    public Object popup;
    public int selected;

    public void selectAlbum(int position, Object activity) {
        selected = position;
    }
}

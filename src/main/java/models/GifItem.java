package models;

/** An item of the online GIFs list. */
public class GifItem extends items.BackgroundItem {
    public GifItem(String previewUrl, String fileUrl) {
        super(previewUrl, fileUrl);
    }
}

package items;

/** An item of the online backgrounds list. */
public class BackgroundItem extends models.OnlineItem {
    public BackgroundItem(String previewUrl, String fileUrl) {
        super(previewUrl, fileUrl);
    }
}

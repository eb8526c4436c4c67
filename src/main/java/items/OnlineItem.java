package items;

/** An online list entry as parsed from Json/BG.json or Json/Gifs.json; fits both lists. */
public class OnlineItem extends models.GifItem {
    public OnlineItem(String previewUrl, String fileUrl) {
        super(previewUrl, fileUrl);
    }
}

package models;

/** An image of the online backgrounds or GIFs list: its preview and file URLs. */
public class OnlineItem {
    public final String previewUrl;
    public final String fileUrl;
    /** True until the file has been downloaded. */
    public boolean canDownload = true;

    public OnlineItem(String previewUrl, String fileUrl) {
        this.previewUrl = previewUrl;
        this.fileUrl = fileUrl;
    }
}

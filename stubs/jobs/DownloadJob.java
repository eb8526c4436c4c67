// Stand-in for Glide 3's StringSignature (renamed).
package jobs;

public class DownloadJob {
    public final String signature;

    public DownloadJob(String signature) {
        this.signature = signature;
    }
}

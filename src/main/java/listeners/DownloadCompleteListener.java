package listeners;

import android.content.DialogInterface;

import java.io.File;

import app.ads.AppConfig;
import app.ui.callbacks.OnlineBgsProgressListener;
import brivador.textonvideo.animated.animatedtext.ui.activities.Online_BGs_Activity;
import download.DownloadProgress;
import download.DownloadRequestFactory;
import models.OnlineItem;

/**
 * The listener a background download of the online picker is started with. Progress goes to the
 * picker's own progress listener; when the file and then its preview are in place the dialog closes,
 * the item counts as downloaded, the editor's list gains the preview and the picker will
 * return RESULT_OK; a failure only closes the dialog.
 */
public final class DownloadCompleteListener implements download.ProgressListener, download.CompleteListener,
        download.ErrorListener {
    public final Online_BGs_Activity activity;
    public final String url;
    public final String title;
    public final int position;
    public final String destination;

    public DownloadCompleteListener(Online_BGs_Activity activity, String url, String title, int position,
                                    String destination, int kind) {
        this.activity = activity;
        this.url = url;
        this.title = title;
        this.position = position;
        this.destination = destination;
    }

    @Override
    public void onProgress(DownloadProgress progress) {
        new OnlineBgsProgressListener(activity, 0)
                .onProgress(new app.download.DownloadProgress(progress.currentBytes, progress.totalBytes));
    }

    @Override
    public void onSuccess() {
        // The file is in place; its preview (title) is saved beside it, as the "<name>_thumb" file
        // that the editor lists and the picker counts as downloaded. The preview's own listener has
        // its url as the title too, and ends the download.
        if (!url.equals(title)) {
            String folder = new File(destination).getParent();
            String thumb = title.substring(title.lastIndexOf("/") + 1);
            DownloadRequestFactory.create(title, folder, thumb).build()
                    .start(new DownloadCompleteListener(activity, title, title, position, folder + "/" + thumb, 0));
            return;
        }
        ((DialogInterface) activity.downloadDialog).dismiss();
        ((OnlineItem) activity.adapter.items.get(position)).canDownload = false;
        AppConfig.bgThumbs.add(destination);
        activity.hasChanged = true;
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure() {
        ((DialogInterface) activity.downloadDialog).dismiss();
    }
}

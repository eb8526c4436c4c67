package listeners;

import android.content.DialogInterface;

import app.net.RequestError;
import app.ui.callbacks.OnlineBgsProgressListener;
import brivador.textonvideo.animated.animatedtext.ui.activities.Online_BGs_Activity;
import download.DownloadProgress;

/**
 * The listener a background download of the online picker is started with. Progress goes to the
 * picker's own progress listener; when the file is in place the dialog closes and the picker will
 * return RESULT_OK; a failure only closes the dialog.
 */
public final class DownloadCompleteListener implements download.ProgressListener, download.CompleteListener,
        download.ErrorListener {
    public final Online_BGs_Activity activity;
    public final String url;
    public final String title;
    public final int position;
    public final String destination;
    public final int kind;

    public DownloadCompleteListener(Online_BGs_Activity activity, String url, String title, int position,
                                    String destination, int kind) {
        this.activity = activity;
        this.url = url;
        this.title = title;
        this.position = position;
        this.destination = destination;
        this.kind = kind;
    }

    @Override
    public void onProgress(DownloadProgress progress) {
        new OnlineBgsProgressListener(activity, 0)
                .onProgress(new app.download.DownloadProgress(progress.currentBytes, progress.totalBytes));
    }

    @Override
    public void onSuccess() {
        ((DialogInterface) activity.downloadDialog).dismiss();
        activity.hasChanged = true;
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure() {
        ((DialogInterface) activity.downloadDialog).dismiss();
    }
}

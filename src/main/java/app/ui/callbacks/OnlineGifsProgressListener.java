/*
 * Acts as the download progress and pull-to-refresh callback for the online GIFs screen, with
 * identical behavior in both modes. Progress sets the activity's download bar to a truncated whole
 * percentage. A refresh zeroes the counters, rebuilds the recycler, replaces the item list, and
 * starts loadGifs unless a load is already running.
 */
package app.ui.callbacks;

import brivador.textonvideo.animated.animatedtext.ui.activities.Online_Gifs_Activity;

import java.util.ArrayList;

import app.download.DownloadProgress;
import app.download.StartListener;
import app.fonts.FontLoadCallback;

public final class OnlineGifsProgressListener implements StartListener, FontLoadCallback {
    public final int mode;
    public final Online_Gifs_Activity activity;

    public OnlineGifsProgressListener(Online_Gifs_Activity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override
    public void onProgress(DownloadProgress progressInfo) {
        switch (mode) {
            case 0: procePr(progressInfo, activity); return;
            default: fProg(progressInfo, activity); return;
        }
    }

    private void fProg(DownloadProgress progressInfo, Online_Gifs_Activity activity) {
        // Both counts are cast to int, and current times 100 is divided by total as a float and
        // then truncated: 300 of 1200 bytes gives 25, and 2 of 3 gives 66.67, which becomes 66.
        int progress = (int) (((int) progressInfo.currentBytes) * 100.0F / ((int) progressInfo.totalBytes));
        activity.downloadProgress.setProgress(progress);
        // A single value drives the primary level, the secondary level and the label text such as
        // "66%".
        activity.downloadProgress.setSecondaryProgress(progress);
        activity.downloadProgress.setProgressText(progress + "%");
    }
    private void procePr(DownloadProgress progressInfo, Online_Gifs_Activity activity) {
        int progress = (int) (((int) progressInfo.currentBytes) * 100.0F / ((int) progressInfo.totalBytes));
        activity.downloadProgress.setProgress(progress);
        activity.downloadProgress.setSecondaryProgress(progress);
        activity.downloadProgress.setProgressText(progress + "%");
    }

    @Override
    public void onRefresh() {
        switch (mode) {
            case 0:
                activity.totalCount = 0;
                activity.shownCount = 0;
                // setupRecycler is called before allItems is replaced and requested is set, so the
                // recycler is rebuilt before the items are cleared.
                activity.setupRecycler();
                activity.firstLoad = true;
                activity.allItems = new ArrayList();
                activity.requested = true;
                // Refreshing is turned off immediately instead of waiting for the new load to
                // finish.
                activity.swipeRefresh.setRefreshing(false);
                // loadGifs is called only when the loading bar is not VISIBLE (0), so a refresh
                // during an active load just resets the state.
                if (activity.loadingBar.getVisibility() != 0) {
                    activity.loadGifs();
                }
                break;
            default:
                activity.totalCount = 0;
                activity.shownCount = 0;
                activity.setupRecycler();
                activity.firstLoad = true;
                activity.allItems = new ArrayList();
                activity.requested = true;
                activity.swipeRefresh.setRefreshing(false);
                if (activity.loadingBar.getVisibility() != 0) {
                    activity.loadGifs();
                }
        }
    }
}

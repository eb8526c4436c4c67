/*
 * Serves as the download progress and pull-to-refresh callback for the online backgrounds screen,
 * and both modes do the same thing. A progress event sets the activity's download bar to a whole
 * percentage. A refresh clears the counters and items, rebuilds the list, and starts a new load
 * unless one is already running.
 */
package app.ui.callbacks;

import brivador.textonvideo.animated.animatedtext.ui.activities.Online_BGs_Activity;

import java.util.ArrayList;

import app.download.DownloadProgress;
import app.download.StartListener;
import app.fonts.FontLoadCallback;

public final class OnlineBgsProgressListener implements StartListener, FontLoadCallback {
    public final int mode;
    public final Online_BGs_Activity activity;

    public OnlineBgsProgressListener(Online_BGs_Activity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onProgress(DownloadProgress progress) {
        switch (mode) {
            case 0: progresss(progress, activity); return;

            default: progresss2(progress, activity);
        }
    }

    private void progresss2(DownloadProgress progress, Online_BGs_Activity activity) {
        // Both byte counts are narrowed to int, then current times 100 is divided by total in
        // float and truncated. For example, 512 of 2048 gives 25, and 1000 of 3000 gives 33.33,
        // which becomes 33.
        int progress2 = (int) (((int) progress.currentBytes) * 100.0F / ((int) progress.totalBytes));
        activity.downloadProgressBar.setProgress(progress2);
        // The same percentage feeds both progress levels and the text label, which reads "25%" in
        // the first example.
        activity.downloadProgressBar.setSecondaryProgress(progress2);
        activity.downloadProgressBar.setProgressText(progress2 + "%");
    }

    private void progresss(DownloadProgress progress, Online_BGs_Activity activity) {
        int progress2 = (int) (((int) progress.currentBytes) * 100.0F / ((int) progress.totalBytes));
        activity.downloadProgressBar.setProgress(progress2);
        activity.downloadProgressBar.setSecondaryProgress(progress2);
        activity.downloadProgressBar.setProgressText(progress2 + "%");
    }

    @Override
    public void onRefresh() {
        switch (mode) {
            case 0:
                activity.totalCount = 0;
                activity.shownCount = 0;
                // setupList runs before allItems is replaced and loadStarted is set, so the list
                // is rebuilt before the item list is cleared.
                activity.setupList();
                activity.firstLoad = true;
                activity.allItems = new ArrayList();
                activity.loadStarted = true;
                // The swipe spinner is stopped right away, not when the new load completes.
                activity.swipeRefresh.setRefreshing(false);
                // A new load starts only if the loading bar is not VISIBLE (0). A refresh during a
                // running load therefore resets state without sending a second request.
                if (activity.loadingBar.getVisibility() != 0) {
                    activity.loadBackgrounds();
                }
                break;

            default:
                activity.totalCount = 0;
                activity.shownCount = 0;
                activity.setupList();
                activity.firstLoad = true;
                activity.allItems = new ArrayList();
                activity.loadStarted = true;
                activity.swipeRefresh.setRefreshing(false);
                if (activity.loadingBar.getVisibility() != 0) {
                    activity.loadBackgrounds();
                }
        }
    }
}

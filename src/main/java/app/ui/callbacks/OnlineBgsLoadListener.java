/*
 * Handles a failed background request by hiding the loading bar and marking the list as fully
 * shown.
 */
package app.ui.callbacks;

import brivador.textonvideo.animated.animatedtext.ui.activities.Online_BGs_Activity;

import app.download.ErrorListener;
import app.net.RequestError;
import app.net.ResponseErrorListener;

public final class OnlineBgsLoadListener implements ErrorListener, ResponseErrorListener {
    public final Online_BGs_Activity activity;

    /**
     * The mode argument is not stored.
     */
    public OnlineBgsLoadListener(Online_BGs_Activity activity, int mode) {this.activity = activity;}

    @Override
    public void onErrorResponse(RequestError error) {
        activity.loadingBar.setVisibility(8);
        activity.allShown = true;
        // If a page fails after items have already arrived, those items stay on screen; the
        // offline view appears only when nothing was loaded.
        if (activity.allItems.size() <= 0) {
            activity.showOffline();
        }
    }
}

/*
 * Handles a failed GIF request by hiding the loading bar and setting allLoaded on the activity.
 */
package app.ui.callbacks;

import brivador.textonvideo.animated.animatedtext.ui.activities.Online_Gifs_Activity;

import app.download.ErrorListener;
import app.net.RequestError;
import app.net.ResponseErrorListener;

public final class OnlineGifsLoadListener implements ErrorListener, ResponseErrorListener {
    public final Online_Gifs_Activity activity;

    /**
     * The mode argument is not stored.
     */
    public OnlineGifsLoadListener(Online_Gifs_Activity activity, int mode) {this.activity = activity;}

    @Override
    public void onErrorResponse(RequestError error) {
        activity.loadingBar.setVisibility(8);
        activity.allLoaded = true;
        // The error view replaces the list only when no GIFs have arrived; items from earlier
        // pages stay visible.
        if (activity.allItems.size() <= 0) {
            activity.showErrorView();
        }
    }
}

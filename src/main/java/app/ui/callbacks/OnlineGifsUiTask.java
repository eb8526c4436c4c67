/*
 * Performs one UI step on the online GIFs screen. Mode 0 scrolls the recycler to the top, and
 * other modes redraw the last shown item and hide the load-more views.
 */
package app.ui.callbacks;

import brivador.textonvideo.animated.animatedtext.ui.activities.Online_Gifs_Activity;

public final class OnlineGifsUiTask implements Runnable {
    public final int mode;
    public final Online_Gifs_Activity activity;

    public OnlineGifsUiTask(Online_Gifs_Activity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0: secondMethod(activity); return;
            default: firstMethod(activity);
        }
    }

    private void firstMethod(Online_Gifs_Activity activity) {
        // Skipping an empty list avoids notifying position -1; with 8 shown items, position 7 is
        // refreshed.
        if (activity.shownItems.size() != 0) {
            Online_Gifs_Activity online_Gifs_Activity = activity;
            online_Gifs_Activity.adapter.notifyItemChanged(online_Gifs_Activity.shownItems.size() - 1);
        }
        // 8 is View.GONE, and the load-more layout and bar are hidden whether or not any item was
        // notified.
        activity.loadMoreLayout.setVisibility(8);
        activity.loadMoreBar.setVisibility(8);
    }
    private void secondMethod(Online_Gifs_Activity activity) {
        activity.recyclerView.scrollToPosition(0);
    }
}

/*
 * Runs a small UI step on the online backgrounds screen. Mode 0 scrolls the list to the top, and
 * other modes redraw the last visible item and hide the load-more indicators.
 */
package app.ui.callbacks;

import brivador.textonvideo.animated.animatedtext.ui.activities.Online_BGs_Activity;

public final class OnlineBgsUiTask implements Runnable {
    public final int mode;
    public final Online_BGs_Activity activity;

    public OnlineBgsUiTask(Online_BGs_Activity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0: scrollUpRun(activity); break;

            default: notifyItemChanged(activity);
        }

    }

    private void notifyItemChanged(Online_BGs_Activity activity) {
        // The empty check keeps the index from being -1; with 12 visible items, position 11 is
        // redrawn.
        if (activity.visibleItems.size() != 0) {
            Online_BGs_Activity online_BGs_Activity = activity;
            online_BGs_Activity.adapter.notifyItemChanged(online_BGs_Activity.visibleItems.size() - 1);
        }
        // 8 is View.GONE, and both indicators are hidden even when the list is empty.
        activity.progressLayout.setVisibility(8);
        activity.moreProgressBar.setVisibility(8);
    }

    private void scrollUpRun(Online_BGs_Activity activity) {
        activity.recyclerView.scrollToPosition(0);
    }
}

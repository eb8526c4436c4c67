/*
 * Handles two buttons of the online backgrounds screen: mode 0 acts as back, and any other mode
 * reloads the list.
 */
package app.ui.callbacks;

import android.view.View;

import brivador.textonvideo.animated.animatedtext.ui.activities.Online_BGs_Activity;

import utils.AppUtils;

import java.util.ArrayList;

public final class OnlineBgsClickListener implements View.OnClickListener {
    public final int mode;
    public final Online_BGs_Activity activity;

    public OnlineBgsClickListener(Online_BGs_Activity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0: share_click(); break;

            default: reload_click();
        }
    }

    private void reload_click() {
        // Without a network connection the reload is skipped, and the current items and counters
        // stay as they are.
        if (AppUtils.isNetworkAvailable(activity.getApplicationContext())) {
            activity.firstLoad = true;
            activity.shownCount = 0;
            activity.allItems = new ArrayList();
            // 0 is View.VISIBLE, so a load starts only while the loading bar is not visible;
            // during a running load the reset happens but no second request begins.
            if (activity.loadingBar.getVisibility() != 0) {
                activity.loadBackgrounds();
            }
        }
    }

    private void share_click() {
        activity.onBackPressed();
    }
}

/*
 * Handles two buttons of the online GIFs screen: mode 0 acts as back, and any other mode reloads
 * the GIF list.
 */
package app.ui.callbacks;

import android.view.View;

import brivador.textonvideo.animated.animatedtext.ui.activities.Online_Gifs_Activity;

import utils.AppUtils;

import java.util.ArrayList;

public final class OnlineGifsClickListener implements View.OnClickListener {
    public final int mode;
    public final Online_Gifs_Activity activity;

    public OnlineGifsClickListener(Online_Gifs_Activity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0: onClick_share(); break;
            default: onClick_reload();
        }
    }

    private void onClick_reload() {
        // With no network the reload does nothing, leaving the items and shownCount untouched.
        if (AppUtils.isNetworkAvailable(activity.getApplicationContext())) {
            activity.firstLoad = true;
            activity.shownCount = 0;
            activity.allItems = new ArrayList();
            // Since 0 is View.VISIBLE, loadGifs runs only while the loading bar is hidden; a
            // reload pressed mid-load resets the fields but starts no extra request.
            if (activity.loadingBar.getVisibility() != 0) {
                activity.loadGifs();
            }
        }
    }

    private void onClick_share() {
        activity.onBackPressed();
    }
}

/*
 * Forwards a successful response string, plus the path captured at construction, to a DataTask in
 * mode 2 for the GIFs screen.
 */
package app.ui.callbacks;

import brivador.textonvideo.animated.animatedtext.ui.activities.Online_Gifs_Activity;

import app.net.ResponseListener;
import app.screens.DataTask;

public final class OnlineGifsDownloadListener implements ResponseListener {
    public final Online_Gifs_Activity activity;
    public final String path;

    public OnlineGifsDownloadListener(Online_Gifs_Activity activity, String s) {
        this.activity = activity;
        this.path = s;
    }

    @Override
    public void onResponse(String str) {
        // execute receives an empty array, because DataTask takes its inputs from its constructor.
        new DataTask(activity, str, path, 2).execute(new String[0]);
    }
}

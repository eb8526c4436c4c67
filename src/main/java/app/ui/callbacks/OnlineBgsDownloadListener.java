/*
 * Passes a successful response string, together with the path given at construction, to a DataTask
 * in mode 1 for the backgrounds screen.
 */
package app.ui.callbacks;

import brivador.textonvideo.animated.animatedtext.ui.activities.Online_BGs_Activity;

import app.net.ResponseListener;
import app.screens.DataTask;

public final class OnlineBgsDownloadListener implements ResponseListener {
    public final Online_BGs_Activity activity;
    public final String path;

    public OnlineBgsDownloadListener(Online_BGs_Activity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public void onResponse(String str) {
        // The task gets no execute arguments; all of its input comes through the constructor.
        new DataTask(activity, str, path, 1).execute(new String[0]);
    }
}

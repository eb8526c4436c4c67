/*
 * Reacts to download events for the effect held by an ActionClickListener, whose owner is cast to
 * EffectAdapter and whose data is cast to EffectItem. Progress updates drive the adapter's
 * progress bar. A failure deletes the zip in the effect's folder and then calls
 * EffectAdapter.handleSpecialFullAd. onStart unzips that zip into the folder and posts a
 * DelayedAction one second later.
 */
package app.effects;

import effects.EffectAdapter;

import android.os.Handler;

import app.ui.callbacks.PrefsHelper;
import app.ui.legacy.DelayedAction;
import app.async.PathUtils;
import model.EffectItem;
import download.CompleteListener;
import download.DownloadProgress;
import download.ErrorListener;
import download.ProgressListener;
import download.StartListener;
import media.DrawableDecoder;

import java.io.File;

public final class DownloadProgressCallback implements ProgressListener, ErrorListener, StartListener, CompleteListener {
    public final ActionClickListener task;

    public DownloadProgressCallback(ActionClickListener action) {
        task = action;
    }

    @Override // download.ProgressListener
    public void onProgress(DownloadProgress progress) {
        // Truncated percentage: 512 of 2048 gives 512 * 100.0 / 2048 = 25.0, shown as 25 and 25%.
        int percentage = (int) ((int) progress.downloaded * 100.0F / (int) progress.total);
        ((EffectAdapter) task.owner).progressBar.setProgress(percentage);
        ((EffectAdapter) task.owner).progressBar.setSecondaryProgress(percentage);
        ((EffectAdapter) task.owner).progressBar.setProgressText(percentage + "%");
    }

    @Override // download.ErrorListener
    public void onFailure() {
        try {
            EffectItem item = (EffectItem) task.data;
            // The zip sits at bg_path/folder/effectName.zip. A cast or lookup failure here is
            // swallowed, so the ad handler below still runs.
            String path = ((EffectAdapter) task.owner).prefs.getString("bg_path", "") + "/" + item.folder + "/";
            path = path + item.effectName + ".zip";
            File file = new File(path);
            if (file.exists()) {
                file.delete();
            }
        } catch (Exception e) {
            // Ignore
        }

        EffectAdapter.handleSpecialFullAd((EffectAdapter) task.owner);
    }

    @Override // download.StartListener
    public void onStart() {
        StringBuilder path = new StringBuilder();
        EffectAdapter host = (EffectAdapter) task.owner;
        PrefsHelper.appendPreference(host.prefs, "bg_path", "", path, "/");
        EffectItem item = (EffectItem) task.data;
        String dirPath = path.append(item.folder).toString();
        String filePath = PathUtils.withSeparator(dirPath, "/").append(item.effectName).append(".zip").toString();
        DrawableDecoder.unzip(filePath, dirPath);

        // new Handler() binds to the calling thread's Looper, so onStart must run on a thread that
        // has one, such as the main thread.
        Handler handler = new Handler();
        handler.postDelayed(new DelayedAction(14, this, filePath), 1000L);
    }
}

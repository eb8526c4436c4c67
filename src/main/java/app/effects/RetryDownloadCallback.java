/*
 * Handles download events for the effect zip started by action 1 of ActionClickListener. Progress
 * events become a percentage on the adapter's progress bar. On success the archive is extracted
 * under bg_path/category and a delayed action is posted after one second. On failure the leftover
 * zip is removed and the adapter's new-effects full-ad handler is called.
 */
package app.effects;

import effects.EffectAdapter;

import android.os.Handler;

import app.async.PathUtils;
import app.ui.callbacks.PrefsHelper;
import app.ui.legacy.DelayedAction;
import download.CompleteListener;
import download.DownloadProgress;
import download.ErrorListener;
import download.ProgressListener;
import download.StartListener;
import media.DrawableDecoder;
import model.EffectItem;

import java.io.File;

/**
 * Same flow as BackgroundDownloadCallback: owner must be an EffectAdapter and data an
 * EffectItem. Only the follow-up code 13 and the failure ad handler differ.
 */
public final class RetryDownloadCallback implements ProgressListener, ErrorListener, StartListener,
                                                    CompleteListener {
  /**
   * Supplies the adapter (owner) and the item (data) for every event.
   */
  public final ActionClickListener clickListener;

  public RetryDownloadCallback(ActionClickListener clickListener) {
    super();
    this.clickListener = clickListener;
  }

  @Override
  public void onSuccess() {
    StringBuilder zipName = new StringBuilder();
    ActionClickListener listener = this.clickListener;
    // The cast requires owner to be an EffectAdapter; any other owner throws ClassCastException
    // here.
    EffectAdapter adapter = (EffectAdapter) listener.owner;
    PrefsHelper.appendPref(adapter.prefs, "bg_path", "", zipName, "/");

    EffectItem item = (EffectItem) listener.data;
    // For example, bg_path "/x/bg" and category "love" give "/x/bg/love", and the zip path becomes
    // "/x/bg/love/heart1.zip".
    String directory = zipName.append(item.category).toString();
    String zipPath = PathUtils.pathBuilder(directory, "/").append(item.folderName).append(".zip").toString();
    // Extract the archive into the category folder, then continue shortly after
    DrawableDecoder.extract(zipPath, directory);

    // The no-argument Handler posts on the looper of the calling thread. The action gets code 13,
    // this callback and the zip path.
    new Handler().postDelayed(new DelayedAction(13, this, zipPath), 1000L);
  }

  @Override
  public void onFailure() {
    ActionClickListener listener = this.clickListener;

    // Errors while building the path or deleting the file are swallowed, so the ad handler below
    // always runs.
    try {
      EffectItem item = (EffectItem) listener.data;
      String zipPath = new StringBuilder()
          .append(((EffectAdapter) listener.owner).prefs.getString("bg_path", ""))
          .append("/")
          .append(item.category)
          .toString() + "/" + item.folderName + ".zip";
      // The check and the delete each create a new File for the same path; a missing archive skips
      // the delete.
      boolean exists = new File(zipPath).exists();

      // Remove the partially downloaded archive
      if (exists) {
        new File(zipPath).delete();
      }

    } catch (Exception e) {
    }

    EffectAdapter.handleNewFullAd((EffectAdapter) listener.owner);
  }

  @Override
  public void onProgress(DownloadProgress downloadProgress) {
    // Both counts are cast to int before dividing. For example, 300 of 1200 bytes gives 30000 /
    // 1200 = 25.0, shown as 25%.
    int percent = (int) ((int) downloadProgress.currentBytes * 100.0F / (int) downloadProgress.totalBytes);
    ActionClickListener event = this.clickListener;
    ((EffectAdapter) event.owner).progressBar.setProgress(percent);
    ((EffectAdapter) event.owner).progressBar.setSecondaryProgress(percent);
    ((EffectAdapter) event.owner).progressBar.setProgressText(percent + "%");
  }
}

/*
 * Reacts to the download events of one effect zip started by ActionClickListener. Progress events
 * turn the byte counts into a percentage on the adapter's progress bar. On success the zip path is
 * rebuilt under bg_path and category, the archive is extracted there, and a delayed action is
 * posted one second later. On failure any leftover archive is deleted and control passes to the
 * adapter's animated full-ad handler.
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
 * One instance serves all four download roles. Every event reaches the adapter through
 * clickListener.owner, which must be an EffectAdapter, and reads clickListener.data, which
 * must be an EffectItem.
 */
public final class BackgroundDownloadCallback implements ProgressListener, ErrorListener, StartListener,
                                                         CompleteListener {
  /**
   * The only state here; it supplies both the adapter (owner) and the item (data) for every event.
   */
  public final ActionClickListener clickListener;

  public BackgroundDownloadCallback(ActionClickListener clickListener) {
    super();
    this.clickListener = clickListener;
  }

  @Override
  public void onSuccess() {
    // Rebuilds the download directory, for example "/x/bg" + "/" + "love" = "/x/bg/love", and then
    // the zip path "/x/bg/love/heart1.zip".
    StringBuilder zipName = new StringBuilder();
    ActionClickListener listener = clickListener;
    PrefsHelper.appendPref(((EffectAdapter) listener.owner).prefs, "bg_path", "", zipName, "/");
    EffectItem item = (EffectItem) listener.data;
    String directory = zipName.append(item.category).toString();
    String zipPath = PathUtils.pathBuilder(directory, "/").append(item.folderName).append(".zip").toString();
    // Extract the archive into the category folder, then continue shortly after
    DrawableDecoder.extract(zipPath, directory);

    // A no-argument Handler binds to the looper of the calling thread. The delayed action receives
    // code 12, this callback and the zip path.
    new Handler().postDelayed(new DelayedAction(12, this, zipPath), 1000L);
  }

  @Override
  public void onFailure() {
    ActionClickListener listener = clickListener;

    // Any exception while building the path or deleting the file is swallowed, so the ad handler
    // below runs after every failure.
    try {
      EffectItem item = (EffectItem) listener.data;
      String zipPath = new StringBuilder()
          .append(((EffectAdapter) listener.owner).prefs.getString("bg_path", ""))
          .append("/")
          .append(item.category)
          .toString() + "/" + item.folderName + ".zip";
      // Remove the partially downloaded archive
      if (new File(zipPath).exists()) {
        new File(zipPath).delete();
      }
    } catch (Exception e) {
    }

    EffectAdapter.handleAnimatedFullAd((EffectAdapter) listener.owner);
  }

  @Override
  public void onProgress(DownloadProgress downloadProgress) {
    // Both counts are cast to int before dividing. For example, 512 of 2048 bytes gives 51200 /
    // 2048 = 25.0, shown as 25%.
    int percent = (int) ((int) downloadProgress.currentBytes * 100.0F / (int) downloadProgress.totalBytes);

    ActionClickListener listener = clickListener;
    ((EffectAdapter) listener.owner).progressBar.setProgress(percent);
    ((EffectAdapter) listener.owner).progressBar.setSecondaryProgress(percent);
    ((EffectAdapter) listener.owner).progressBar.setProgressText(percent + "%");
  }
}

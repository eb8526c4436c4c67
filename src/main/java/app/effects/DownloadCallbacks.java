/*
 * Reacts to download events for one effect item by updating the owning EffectAdapter's progress
 * bar, unpacking the finished zip, or removing a partial zip after an error. Every callback reads
 * the same holder: its owner cast to EffectAdapter and its data cast to EffectItem. Paths come
 * from the "bg_path" preference followed by item.folder, and the archive is item.fileName plus
 * ".zip" inside that folder.
 */
package app.effects;

import effects.EffectAdapter;

import android.os.Handler;

import app.ui.callbacks.PrefsHelper;
import app.async.PathUtils;
import app.ui.legacy.DelayedAction;

import decoder.DrawableDecoder;

import model.EffectItem;

import download.CompleteListener;
import download.DownloadProgress;
import download.ErrorListener;
import download.ProgressListener;
import download.StartListener;

import java.io.File;

public final class DownloadCallbacks implements ProgressListener, ErrorListener, StartListener, CompleteListener {
    public final ActionClickListener fragment;

    public DownloadCallbacks(ActionClickListener fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onProgress(DownloadProgress downloadProgress) {
        // Percent is downloaded times 100 over total, computed in float and truncated, so 512 of
        // 2048 gives 25 and 1023 of 2048 gives 49.
        int downloaded = (int) downloadProgress.downloaded;
        int progress = (int) ((((float) downloaded) * 100.0f) / ((float) (int) downloadProgress.total));
        ActionClickListener effectViewHolder2 = this.fragment;
        ((EffectAdapter) effectViewHolder2.owner).progressBar.setProgress(progress);
        ((EffectAdapter) effectViewHolder2.owner).progressBar.setSecondaryProgress(progress);
        ((EffectAdapter) effectViewHolder2.owner).progressBar.setProgressText(progress + "%");
    }

    @Override
    public final void onStart() {
        ActionClickListener effectViewHolder2 = this.fragment;
        StringBuilder sb = new StringBuilder();
        // sb holds whatever PrefsHelper.appendPref writes for "bg_path", and item.folder is
        // appended to it to form the extraction folder.
        PrefsHelper.appendPref(((EffectAdapter) effectViewHolder2.owner).prefs, "bg_path", "", sb, "/");
        EffectItem item = (EffectItem) effectViewHolder2.data;
        String outputFile = sb.append(item.folder).toString();
        // The archive path is the folder, then a separator from PathUtils.pathBuilder, then
        // fileName and ".zip", which matches the path onError deletes.
        String zip = PathUtils.pathBuilder(outputFile,"/").append(item.fileName).append(".zip").toString();
        DrawableDecoder.unzip(zip, outputFile);
        // The no-argument Handler binds to the calling thread's Looper, so this callback must run
        // on a thread that has one; DelayedAction receives the zip path and runs one second later.
        new Handler().postDelayed(new DelayedAction(16, this, zip), 1000);
    }


    @Override
    public final void onError() {
        ActionClickListener effectViewHolder2 = this.fragment;
        try {
            EffectItem item = (EffectItem) effectViewHolder2.data;
            String bgPath = ((EffectAdapter) effectViewHolder2.owner).prefs.getString("bg_path", "");
            StringBuilder sb = new StringBuilder();
            sb.append(bgPath);
            sb.append("/");
            // The zip path is rebuilt the same way onStart builds it, but read straight from the
            // preference.
            String outputFile = sb.append(item.folder).toString();
            String previewPath = outputFile + "/" + item.fileName + ".zip";
            if (new File(previewPath).exists()) {
                new File(previewPath).delete();
            }
        } catch (Exception e) {
            // a failed cleanup of the partial download is ignored
        }
        // Called outside the try, so it runs whether or not the zip was found or deleted.
        EffectAdapter.handleTrendingFullAd((EffectAdapter) effectViewHolder2.owner);
    }

}

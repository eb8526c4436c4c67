/*
 * Handles a click by branching on the integer action. For actions 0 to 4, data is an effect item
 * and owner is its adapter. If the item still needs downloading, the listener builds a zip URL
 * from the BASE_URL preference and a target folder from bg_path, shows the adapter's progress
 * dialog and starts a download whose callbacks all point back to this listener; otherwise it opens
 * the preview at once. Any other action treats data as a dialog click listener and forwards the
 * click with the stored position. The five download branches differ only in the callback class
 * they attach.
 */
package app.effects;

import effects.EffectAdapter;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.View;

import app.async.PathUtils;
import app.ads.AppConfig;
import app.ui.callbacks.PrefsHelper;
import dialog.DialogHandle;
import downloader.DownloadRequestFactory;
import imageload.LoadRequest;
import model.EffectItem;

public final class ActionClickListener implements View.OnClickListener {
  /**
   * Selects the branch in onClick: 0 to 4 download or preview an effect, each with its own
   * callback type, and every other value forwards to a dialog listener.
   */
  public final int action;
  /**
   * An EffectAdapter for actions 0 to 4 and a DialogHandle for the dialog branch, because each
   * branch casts it without checking.
   */
  public final Object owner;
  /**
   * Typed as Object so the same slot can be cast to an EffectItem or to a
   * DialogInterface.OnClickListener, depending on action.
   */
  public final Object data;
  /**
   * Read only by the dialog branch, where it becomes the which argument of the forwarded click.
   */
  public final int position;

  /**
   * For actions 0–4, owner must be an EffectAdapter and effectItem must be non-null, because
   * the branches cast and dereference both without checks.
   */
  public ActionClickListener(Object owner, EffectItem effectItem, int position, int action) {
    super();
    this.action = action;
    this.owner = owner;
    this.data = effectItem;
    this.position = position;
  }

  @Override
  public final void onClick(View view) {
    // The fields are final, so the branch is fixed for the listener's lifetime and each click with
    // the same item repeats the same decision.
    final int classId = this.action;
    final Object owner = this.owner;
    final Object data = this.data;
    // For example, action 0 with needsDownload false calls openPreview directly, while
    // needsDownload true runs the download and leaves the follow-up to BackgroundDownloadCallback.
    if (classId == 0) {
      EffectItem effect = (EffectItem) data;
      if (effect.needsDownload) {
        StringBuilder builder = new StringBuilder();
        SharedPreferences prefs = ((EffectAdapter) owner).prefs;
        String configValue = AppConfig.configValue;
        // The builder receives the BASE_URL preference (empty by default) together with the
        // "Backgrounds/" segment; the item's category and a slash are appended next.
        PrefsHelper.appendPref(prefs, "BASE_URL", "", builder, "Backgrounds/");
        // The folder name and ".zip" are passed to appendAndBuild to finish the remote URL for
        // this item.
        String effectUrl = PathUtils.appendAndBuild(builder.append(effect.category).append("/"), effect.folderName, ".zip");
        StringBuilder targetPathBuilder = new StringBuilder();
        // The target directory has to match the path the callbacks rebuild from bg_path and
        // category. Otherwise extraction on success and cleanup on failure look at a different
        // folder.
        PrefsHelper.appendPref(((EffectAdapter) owner).prefs, "bg_path", "", targetPathBuilder, "/");
        StringBuilder directoryBuilder = targetPathBuilder.append(effect.category);
        // For example, bg_path "/x/bg" and category "love" give the directory "/x/bg/love".
        String effectDirectory = directoryBuilder.toString();
        ((EffectAdapter) owner).showProgressDialog();
        // The saved file name folderName + ".zip" is the same name the callbacks append to the
        // directory when they extract or delete the archive.
        LoadRequest loadRequest = DownloadRequestFactory.create(effectUrl, effectDirectory, effect.folderName + ".zip").build();
        // Each callback slot and startLoad get their own instance, but every instance holds only
        // this listener, so whichever one fires reads the same adapter and item.
        BackgroundDownloadCallback downloadCallback = new BackgroundDownloadCallback(this);
        loadRequest.target = downloadCallback;
        BackgroundDownloadCallback downloadCallback2 = new BackgroundDownloadCallback(this);
        loadRequest.fallback = downloadCallback2;
        BackgroundDownloadCallback downloadCallback3 = new BackgroundDownloadCallback(this);
        loadRequest.listener = downloadCallback3;
        BackgroundDownloadCallback downloadCallback4 = new BackgroundDownloadCallback(this);
        loadRequest.startLoad(downloadCallback4);
      } else {
        ((EffectAdapter) owner).openPreview(effect);
      }
    } else if (classId == 1) {
      EffectItem effect2 = (EffectItem) data;
      if (effect2.needsDownload) {
        StringBuilder builder2 = new StringBuilder();
        SharedPreferences prefs2 = ((EffectAdapter) owner).prefs;
        String configValue2 = AppConfig.configValue;
        PrefsHelper.appendPref(prefs2, "BASE_URL", "", builder2, "Backgrounds/");
        String effectUrl2 = PathUtils.appendAndBuild(builder2.append(effect2.category).append("/"), effect2.folderName, ".zip");
        StringBuilder targetPathBuilder2 = new StringBuilder();
        PrefsHelper.appendPref(((EffectAdapter) owner).prefs, "bg_path", "", targetPathBuilder2, "/");
        StringBuilder directoryBuilder2 = targetPathBuilder2.append(effect2.category);
        String effectDirectory2 = directoryBuilder2.toString();
        ((EffectAdapter) owner).showProgressDialog();
        LoadRequest loadRequest2 = DownloadRequestFactory.create(effectUrl2, effectDirectory2, effect2.folderName + ".zip").build();
        // Same request as action 0, but every slot holds a RetryDownloadCallback, which posts a
        // different follow-up code and calls a different ad handler on failure.
        RetryDownloadCallback retryCallback = new RetryDownloadCallback(this);
        loadRequest2.target = retryCallback;
        RetryDownloadCallback retryCallback2 = new RetryDownloadCallback(this);
        loadRequest2.fallback = retryCallback2;
        RetryDownloadCallback retryCallback3 = new RetryDownloadCallback(this);
        loadRequest2.listener = retryCallback3;
        RetryDownloadCallback retryCallback4 = new RetryDownloadCallback(this);
        loadRequest2.startLoad(retryCallback4);
      } else {
        ((EffectAdapter) owner).openPreview(effect2);
      }
    } else if (classId == 2) {
      EffectItem effect3 = (EffectItem) data;
      if (effect3.needsDownload) {
        StringBuilder builder3 = new StringBuilder();
        SharedPreferences prefs3 = ((EffectAdapter) owner).prefs;
        String configValue3 = AppConfig.configValue;
        PrefsHelper.appendPref(prefs3, "BASE_URL", "", builder3, "Backgrounds/");
        String effectUrl3 = PathUtils.appendAndBuild(builder3.append(effect3.category).append("/"), effect3.folderName, ".zip");
        StringBuilder targetPathBuilder3 = new StringBuilder();
        PrefsHelper.appendPref(((EffectAdapter) owner).prefs, "bg_path", "", targetPathBuilder3, "/");
        StringBuilder directoryBuilder3 = targetPathBuilder3.append(effect3.category);
        String effectDirectory3 = directoryBuilder3.toString();
        ((EffectAdapter) owner).showProgressDialog();
        LoadRequest loadRequest3 = DownloadRequestFactory.create(effectUrl3, effectDirectory3, effect3.folderName + ".zip").build();
        // Same request wiring as the other download branches, with DownloadProgressCallback
        // instances in every slot.
        DownloadProgressCallback progressCallback = new DownloadProgressCallback(this);
        loadRequest3.target = progressCallback;
        DownloadProgressCallback progressCallback2 = new DownloadProgressCallback(this);
        loadRequest3.fallback = progressCallback2;
        DownloadProgressCallback progressCallback3 = new DownloadProgressCallback(this);
        loadRequest3.listener = progressCallback3;
        DownloadProgressCallback progressCallback4 = new DownloadProgressCallback(this);
        loadRequest3.startLoad(progressCallback4);
      } else {
        ((EffectAdapter) owner).openPreview(effect3);
      }
    } else if (classId == 3) {
      EffectItem effect4 = (EffectItem) data;
      if (effect4.needsDownload) {
        StringBuilder builder4 = new StringBuilder();
        SharedPreferences prefs4 = ((EffectAdapter) owner).prefs;
        String configValue4 = AppConfig.configValue;
        PrefsHelper.appendPref(prefs4, "BASE_URL", "", builder4, "Backgrounds/");
        String effectUrl4 = PathUtils.appendAndBuild(builder4.append(effect4.category).append("/"), effect4.folderName, ".zip");
        StringBuilder targetPathBuilder4 = new StringBuilder();
        PrefsHelper.appendPref(((EffectAdapter) owner).prefs, "bg_path", "", targetPathBuilder4, "/");
        StringBuilder directoryBuilder4 = targetPathBuilder4.append(effect4.category);
        String effectDirectory4 = directoryBuilder4.toString();
        ((EffectAdapter) owner).showProgressDialog();
        LoadRequest loadRequest4 = DownloadRequestFactory.create(effectUrl4, effectDirectory4, effect4.folderName + ".zip").build();
        // Same request wiring as the other download branches, with ZipDownloadCallback instances
        // in every slot.
        ZipDownloadCallback zipCallback = new ZipDownloadCallback(this);
        loadRequest4.target = zipCallback;
        ZipDownloadCallback zipCallback2 = new ZipDownloadCallback(this);
        loadRequest4.fallback = zipCallback2;
        ZipDownloadCallback zipCallback3 = new ZipDownloadCallback(this);
        loadRequest4.listener = zipCallback3;
        ZipDownloadCallback zipCallback4 = new ZipDownloadCallback(this);
        loadRequest4.startLoad(zipCallback4);
      } else {
        ((EffectAdapter) owner).openPreview(effect4);
      }
    } else if (classId != 4) {
      DialogInterface.OnClickListener clickListener = (DialogInterface.OnClickListener) data;
      // A null dialog listener makes the click a no-op.
      if (clickListener != null) {
        int pos = this.position;
        // Passes owner, cast to DialogHandle, as the dialog argument and the stored position as
        // the selected index.
        clickListener.onClick((DialogHandle) owner, pos);
      }
    } else {
      EffectItem effect5 = (EffectItem) data;
      if (effect5.needsDownload) {
        StringBuilder builder5 = new StringBuilder();
        SharedPreferences prefs5 = ((EffectAdapter) owner).prefs;
        String configValue5 = AppConfig.configValue;
        PrefsHelper.appendPref(prefs5, "BASE_URL", "", builder5, "Backgrounds/");
        String effectUrl5 = PathUtils.appendAndBuild(builder5.append(effect5.category).append("/"), effect5.folderName, ".zip");
        StringBuilder targetPathBuilder5 = new StringBuilder();
        PrefsHelper.appendPref(((EffectAdapter) owner).prefs, "bg_path", "", targetPathBuilder5, "/");
        StringBuilder directoryBuilder5 = targetPathBuilder5.append(effect5.category);
        String effectDirectory5 = directoryBuilder5.toString();
        ((EffectAdapter) owner).showProgressDialog();
        LoadRequest loadRequest5 = DownloadRequestFactory.create(effectUrl5, effectDirectory5, effect5.folderName + ".zip").build();
        // Action 4 repeats the download flow, with a DownloadCallbacks instance in every slot.
        DownloadCallbacks downloadCallback5 = new DownloadCallbacks(this);
        loadRequest5.target = downloadCallback5;
        DownloadCallbacks downloadCallback6 = new DownloadCallbacks(this);
        loadRequest5.fallback = downloadCallback6;
        DownloadCallbacks downloadCallback7 = new DownloadCallbacks(this);
        loadRequest5.listener = downloadCallback7;
        DownloadCallbacks downloadCallback8 = new DownloadCallbacks(this);
        loadRequest5.startLoad(downloadCallback8);
      } else {
        ((EffectAdapter) owner).openPreview(effect5);
      }
    }
    return;
  }
}

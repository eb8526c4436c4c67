/*
 * Background task for NewEffectsFragment that mirrors EffectsLoader in two modes. Mode 1 clears
 * the fragment's shared list, scans bg_path/<type> subfolders for config.json off the main thread,
 * and then builds an adapter and a two-column grid on the fragment's RecyclerView. Mode 0 only
 * queues a JSON request for BASE_URL + "Json/<type>.json", with callbacks bound to this task, and
 * later notifies the existing adapter. Because mode 0's notify touches NewEffectsFragment.adapter,
 * a mode 1 run must have created it first.
 */
package app.effects;

import effects.EffectAdapter;

import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import app.ads.AppConfig;
import common.Preconditions;
import content.ContentRequest;
import handlers.ErrorCallback;
import model.EffectItem;
import network.JsonRequest;
import queue.RequestQueue;
import utils.AppUtils;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Declared with a raw AsyncTask, so the callbacks take and return Object and onPostExecute casts
 * to Void.
 */
public final class EffectsLoaderAlt extends AsyncTask {
  /**
   * 0 selects the remote request; any other value selects the local scan.
   */
  public final int mode;
  /**
   * Supplies the type subfolder, the context and the RecyclerView that receives the adapter.
   */
  public final NewEffectsFragment fragment;

  public EffectsLoaderAlt(NewEffectsFragment fragment, int mode) {
    super();
    this.mode = mode;
    this.fragment = fragment;
  }

  @Override
  public final Object doInBackground(Object[] o) {
    // Runs on a background thread. Mode 0 only enqueues the request, so the task may end before
    // the response arrives.
    loadEffects();
    return null;
  }

  @Override
  public final void onPostExecute(Object v) {
    // The cast is needed because the raw generic type hands the result over as Object.
    notifyAdapterData((Void) v);
  }

  @Override
  public final void onPreExecute() {
    // Mode 0 keeps the current list; every other mode replaces it with an empty one before
    // scanning.
    if (mode == 0) {
      super.onPreExecute();
      return;
    }
    super.onPreExecute();
    NewEffectsFragment.effectList = new ArrayList<EffectItem>();
  }

  public final void notifyAdapterData(Void result) {
    // Mode 0 only refreshes the adapter that a local load already attached.
    if (mode == 0) {
      super.onPostExecute(result);
      NewEffectsFragment.adapter.notifyDataSetChanged();
      return;
    }

    super.onPostExecute(result);
    NewEffectsFragment owner = this.fragment;
    FragmentActivity activity = owner.getActivity();
    ArrayList<EffectItem> list = NewEffectsFragment.effectList;
    SharedPreferences prefs = NewEffectsFragment.prefs;
    // Built after the scan, so it receives the filled list. The last argument is 1, where
    // EffectsLoader passes 0.
    NewEffectsFragment.adapter = new EffectAdapter(activity, list, prefs, 1);
    // Two spans per row, and GridSpanLookup gives each position one span, so each item takes one
    // column.
    GridLayoutManager layoutManager = new GridLayoutManager(activity, 2);
    owner.layoutManager = layoutManager;
    layoutManager.mSpanSizeLookup = new GridSpanLookup(owner, 1);
    owner.recyclerView.setLayoutManager(owner.layoutManager);
    owner.recyclerView.setAdapter(NewEffectsFragment.adapter);
    // post queues the runnable on the UI thread, after the adapter and layout manager are set.
    owner.recyclerView.post(new androidx.activity.d_2(owner, 16));
  }

  public final void loadEffects() {
    if (this.mode == 0) {
      try {
        SharedPreferences prefs = NewEffectsFragment.prefs;
        String configValue = AppConfig.configValue;
        // An empty BASE_URL keeps the request out of the queue.
        String baseUrl = prefs.getString("BASE_URL", "");
        String url = baseUrl + "Json/" + fragment.type + ".json";
        // The two callback objects are bound to this task with codes 20 and 17; they decide how
        // the response and errors are handled.
        JsonRequest request = new JsonRequest(url, new ErrorCallback(this, 20), new ContentRequest(this, 17));
        // The queue is obtained from the fragment's context.
        RequestQueue requestQueue = Preconditions.getRequestQueue(fragment.getContext());
        if (baseUrl.length() > 0) {
          requestQueue.add(request);
        }

      } catch (Exception exception) {
        Log.d("Exception :", exception.getMessage());
      }
    } else {
      try {
        // A missing directory yields a null from listFiles; the exception is caught and the scan
        // stops. A plain file at the next level only skips that entry.
        File[] listFiles = new File(NewEffectsFragment.prefs.getString("bg_path", "") + "/" + fragment.type).listFiles();

        // Each entry is expected to be one effect folder under the type directory.
        for (int j = 0; j < listFiles.length; j++) {
          try {
          // Listing a plain file yields null and the for-each throws, which the per-folder catch
          // absorbs while the loop moves on.
          for (File file : listFiles[j].listFiles()) {
            // Any path ending in config.json matches, so the check is on the name suffix only.
            if (file.getAbsolutePath().endsWith("config.json")) {
              // Takes the part after the last slash of the parent path; for example
              // "/x/bg/new/star2/config.json" gives "star2".
              String folderName = file.getParent().toString()
                  .substring(file.getParent().toString().lastIndexOf("/") + 1,
                  file.getParent().toString().length());
              String json = AppUtils.readFile(file.getAbsolutePath());
              // Only the first entry of "list" is read; a missing key skips this folder.
              JSONObject jsonObject = new JSONObject(json).getJSONArray("list").getJSONObject(0);
              String effectName = jsonObject.getString("Effect_name");
              String editText1 = jsonObject.getString("edittext1");
              String editText2 = jsonObject.getString("edittext2");
              String editText3 = jsonObject.getString("edittext3");
              String editText4 = jsonObject.getString("edittext4");
              String bgUrl = jsonObject.getString("bg_url");
              String color1 = jsonObject.getString("color1");
              String color2 = jsonObject.getString("color2");
              String color3 = jsonObject.getString("color3");
              String color4 = jsonObject.getString("color4");
              String size1 = jsonObject.getString("size1");
              String size2 = jsonObject.getString("size2");
              String size3 = jsonObject.getString("size3");
              String size4 = jsonObject.getString("size4");
              String isPosChange = jsonObject.getString("is_pos_change");
              String colorShape = jsonObject.getString("color_shape");
              String thumbImg = jsonObject.getString("thumb_img");
              String animWidth = jsonObject.getString("anim_width");
              String animHeight = jsonObject.getString("anim_height");
              String scale = jsonObject.getString("Scale");
              String xPosition = jsonObject.getString("X_position");
              String yPosition = jsonObject.getString("Y_position");
              String fontFile = jsonObject.getString("font_file");
              String opacity = jsonObject.getString("Opacity");
              String isNew = jsonObject.getString("isnew");
              String isDownload = jsonObject.getString("isdownload");
              String isAvailable = jsonObject.getString("isavailable");
              // The scanned folder name fills the first slot, and the final argument is false for
              // every scanned item.
              EffectItem item = new EffectItem(folderName, effectName, editText1, editText2, editText3, editText4,
                  bgUrl, color1, color2, color3, color4, size1, size2, size3, size4, isPosChange, colorShape,
                  thumbImg, animWidth, animHeight, scale, xPosition, yPosition, fontFile, opacity, isNew,
                  isDownload, isAvailable, false);
              // Items are added in listFiles order, which is not guaranteed to be sorted.
              NewEffectsFragment.effectList.add(item);
            }
          }
          } catch (Exception folderException) {
            Log.d("Exception :", String.valueOf(folderException.getMessage()));
          }
        }

      } catch (Exception exception2) {
        Log.d("Exception :", exception2.getMessage());
      }
    }
  }
}

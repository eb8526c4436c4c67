/*
 * Background task for BackgroundsFragment with two modes. Mode 1 clears the shared effect list,
 * scans bg_path/<typeName> subfolders for config.json off the main thread, and then builds the
 * adapter and a two-column grid and attaches them to the fragment's RecyclerView. Mode 0 only
 * queues a JSON request for BASE_URL + "Json/<typeName>.json", with callback objects bound to this
 * task, and then notifies the existing adapter. Mode 0's notify therefore relies on the adapter
 * that a mode 1 run created.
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
import handlers.ErrorCallback;
import listeners.CallbackAdapter;
import model.EffectItem;
import network.JsonRequest;
import queue.RequestQueue;
import utils.AppUtils;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONObject;

public final class EffectsLoader extends AsyncTask<Void, Void, Void> {
  /**
   * 0 selects the remote request; any other value selects the local scan.
   */
  public final int mode;
  public final BackgroundsFragment fragment;

  public EffectsLoader(BackgroundsFragment fragment, int mode) {
    super();
    this.mode = mode;
    this.fragment = fragment;
  }

  @Override
  public final Void doInBackground(Void[] voids) {
    // Runs on a background thread. In mode 0 this only enqueues a request, so the task can finish
    // before any response arrives.
    loadEffects();
    return null;
  }

  @Override
  public final void onPostExecute(Void result) {
    notifyAdapterData(result);
  }

  @Override
  public final void onPreExecute() {
    // Clearing the list on the main thread before the scan means each local load starts empty;
    // mode 0 keeps the current list.
    if (mode != 0) {
      super.onPreExecute();
      BackgroundsFragment.effectList = new ArrayList<EffectItem>();
    } else {
      super.onPreExecute();
    }
    return;
  }

  public final void notifyAdapterData(Void result) {
    // Mode 0 only refreshes the adapter that a local load already attached.
    if (mode == 0) {
      super.onPostExecute(result);
      BackgroundsFragment.adapter.notifyDataSetChanged();
      return;
    }
    super.onPostExecute(result);
    BackgroundsFragment owner = this.fragment;
    FragmentActivity activity = owner.getActivity();
    ArrayList<EffectItem> list = BackgroundsFragment.effectList;
    SharedPreferences prefs = BackgroundsFragment.prefs;
    // Created here, after the scan, so the adapter receives the filled list; EffectsLoaderAlt
    // passes 1 where this passes 0.
    BackgroundsFragment.adapter = new EffectAdapter(activity, list, prefs, 0);
    // Two spans per row, and GridSpanLookup gives each position one span, so each item fills one
    // column.
    GridLayoutManager layoutManager = new GridLayoutManager(activity, 2);
    owner.layoutManager = layoutManager;
    layoutManager.mSpanSizeLookup = new GridSpanLookup(owner, 0);
    owner.recyclerView.setLayoutManager(owner.layoutManager);
    owner.recyclerView.setAdapter(BackgroundsFragment.adapter);
    // post queues the runnable on the RecyclerView's UI thread, so it runs after the adapter and
    // layout manager are set.
    owner.recyclerView.post(new androidx.activity.d_2(owner, 15));
  }

  public final void loadEffects() {
    if (mode == 0) {
      try {
        SharedPreferences prefs = BackgroundsFragment.prefs;
        String configValue = AppConfig.configValue;
        // An empty BASE_URL still builds the request below but keeps it out of the queue.
        String baseUrl = prefs.getString("BASE_URL", "");
        String url = baseUrl + "Json/" + fragment.typeName + ".json";
        // Both callback objects receive this task with their own codes; the handling of the
        // response and of errors lives in those classes.
        JsonRequest request = new JsonRequest(url, new CallbackAdapter(this, 19), new ErrorCallback(this, 18));
        // The queue is obtained from the fragment's context.
        RequestQueue requestQueue = Preconditions.getRequestQueue(fragment.getContext());
        if (baseUrl.length() > 0) {
          requestQueue.add(request);
        }
      } catch (Exception exception) {
        Log.d("Exception :", exception.getMessage());
      }
      return;
    }
    try {
      // The scan expects <bg_path>/<typeName>/<folder>/config.json. If the directory is missing,
      // listFiles returns null and the exception is caught, leaving the list empty. A plain file
      // at that level also returns null and is skipped.
      File[] listFiles = new File(BackgroundsFragment.prefs.getString("bg_path", "") + "/" + fragment.typeName).listFiles();

      // Each entry is expected to be one effect folder under the type directory.
      for (int j = 0; j < listFiles.length; j++) {
        // The per-folder try lets one unreadable folder or bad config fail alone while the loop
        // goes on to the next.
        try {
        for (File file : listFiles[j].listFiles()) {
          // Any file whose absolute path ends in config.json counts, so the match is on the name
          // suffix only.
          if (file.getAbsolutePath().endsWith("config.json")) {
            // Takes the text after the last slash of the parent path; for example
            // "/x/bg/animated/heart1/config.json" gives "heart1".
            String folderName = file.getParent().toString()
                .substring(file.getParent().toString().lastIndexOf("/") + 1,
                file.getParent().toString().length());
            String json = AppUtils.readFile(file.getAbsolutePath());
            // Only the first entry of "list" is read. A missing key throws and skips this folder
            // only.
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
            // The scanned folder name fills the first constructor slot, and the last argument is
            // false for every scanned item.
            EffectItem item = new EffectItem(folderName, effectName, editText1, editText2, editText3, editText4, bgUrl,
                color1, color2, color3, color4, size1, size2, size3, size4, isPosChange, colorShape, thumbImg,
                animWidth, animHeight, scale, xPosition, yPosition, fontFile, opacity, isNew, isDownload,
                isAvailable, false);
            // Items are added in the order listFiles returns, which carries no guaranteed sort.
            BackgroundsFragment.effectList.add(item);
          }
        }
        } catch (Exception exception) {
          Log.d("Exception :", String.valueOf(exception.getMessage()));
        }
      }
    } catch (Exception exception2) {
      Log.d("Exception :", exception2.getMessage());
    }
  }
}

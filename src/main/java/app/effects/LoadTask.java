/*
 * Loads TrendingFragment's effect list in one of two modes, sharing state through that fragment's
 * static prefs, items and adapter fields. Mode 0 sends the category's JSON request to a network
 * queue, and any other mode reads each local effect folder's config.json into items. The AsyncTask
 * steps run in order: onPreExecute clears the list for local loads, doInBackground calls
 * loadEffects, and onPostExecute calls showResult. For mode 0, doInBackground only adds the
 * request to a queue, so the response is handled later by the ContentRequest and ErrorCallback
 * given to JsonRequest.
 */
package app.effects;

import effects.EffectAdapter;

import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import app.ads.AppConfig;

import network.JsonRequest;

import listeners.ErrorCallback;

import queue.RequestQueue;

import helpers.Preconditions;

import handlers.ContentRequest;

import model.EffectItem;

import utils.AppUtils;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONObject;

public final class LoadTask extends AsyncTask {

    /**
     * Only 0 selects the network path; every other value selects the local directory scan.
     */
    public final int mode;
    public final TrendingFragment fragment;

    public LoadTask(TrendingFragment trendingFragment, int i) {
        super();
        this.mode = i;
        this.fragment = trendingFragment;
    }



    /**
     * Runs on the background thread from doInBackground, so it must not touch views; results reach
     * the UI only through the static items list and showResult.
     */
    public final void loadEffects() {
        int i = this.mode;
        TrendingFragment trendingFragment = this.fragment;
        switch (i) {
            case 0:
                try {
                    SharedPreferences sharedPreferences = TrendingFragment.prefs;
                    String networkMessage = AppConfig.baseUrl;
                    String prefKey = sharedPreferences.getString("BASE_URL", "");
                    // For a "BASE_URL" value of "X/" and category "trending", the request address
                    // becomes "X/Json/trending.json".
                    String response = prefKey + "Json/" + trendingFragment.category + ".json";
                    JsonRequest jsonRequest = new JsonRequest(response, new ErrorCallback(this, 23), new ContentRequest(this, 20));
                    RequestQueue newRequestQueue = Preconditions.newRequestQueue(trendingFragment.getContext());
                    // The queue is created either way, but when "BASE_URL" is empty no request is
                    // added and nothing else happens.
                    if (prefKey.length() > 0) {
                        newRequestQueue.add(jsonRequest);
                    }
                } catch (Exception e) {
                    Log.d("Exception :", e.getMessage());
                }
                return;
            default:
                try {
                    StringBuilder sb = new StringBuilder();
                    // If the category directory is missing, listFiles returns null and items stays
                    // empty.
                    File[] categoryDirs = new File(sb.append(TrendingFragment.prefs.getString("bg_path", "")).append("/").append(trendingFragment.category).toString()).listFiles();
                    if (categoryDirs == null) {
                        categoryDirs = new File[0];
                    }
                    // Each entry under the category directory is treated as one effect folder that
                    // may hold a config.json.
                    for (int dirIndex = 0; dirIndex < categoryDirs.length; dirIndex++) {
                        // A plain file among the category entries returns null here and is
                        // skipped.
                        File[] entries = categoryDirs[dirIndex].listFiles();
                        if (entries == null) {
                            continue;
                        }
                        for (File file : entries) {
                            // The test matches any path ending in "config.json" and does not
                            // require an exact file name.
                            if (file.getAbsolutePath().endsWith("config.json")) {
                                try {
                                // folderName is the last segment of the parent path, so
                                // ".../trending/fire/config.json" gives "fire", the same folder
                                // name refreshItem later receives.
                                String folderName = file.getParent().toString().substring(file.getParent().toString().lastIndexOf("/") + 1, file.getParent().toString().length());
                                String json = AppUtils.readFile(file.getAbsolutePath());
                                // A missing key in a config.json skips only this entry.
                                JSONObject jsonObject = new JSONObject(json).getJSONArray("list").getJSONObject(0);
                                String fileName = jsonObject.getString("Effect_name");
                                String text1 = jsonObject.getString("edittext1");
                                String text2 = jsonObject.getString("edittext2");
                                String text3 = jsonObject.getString("edittext3");
                                String text4 = jsonObject.getString("edittext4");
                                String bg_url = jsonObject.getString("bg_url");
                                String text1_color = jsonObject.getString("color1");
                                String text2_color = jsonObject.getString("color2");
                                String text3_color = jsonObject.getString("color3");
                                String text4_color = jsonObject.getString("color4");
                                String text1_size = jsonObject.getString("size1");
                                String text2_size = jsonObject.getString("size2");
                                String text3_size = jsonObject.getString("size3");
                                String text4_size = jsonObject.getString("size4");
                                String pos_change = jsonObject.getString("is_pos_change");
                                String color_change = jsonObject.getString("color_shape");
                                String thumb_img = jsonObject.getString("thumb_img");
                                String anim_width = jsonObject.getString("anim_width");
                                String anim_height = jsonObject.getString("anim_height");
                                String scale = jsonObject.getString("Scale");
                                String pos_x = jsonObject.getString("X_position");
                                String pos_y = jsonObject.getString("Y_position");
                                String font_file = jsonObject.getString("font_file");
                                String opacity = jsonObject.getString("Opacity");
                                String isNew = jsonObject.getString("isnew");
                                String isDownload = jsonObject.getString("isdownload");
                                String isAvailable = jsonObject.getString("isavailable");
                                // The 28 strings follow the config key order, and the final
                                // argument is always false for items loaded here.
                                EffectItem effectItem = new EffectItem(folderName, fileName, text1, text2, text3, text4, bg_url, text1_color, text2_color, text3_color, text4_color, text1_size, text2_size, text3_size, text4_size, pos_change, color_change, thumb_img, anim_width, anim_height, scale, pos_x, pos_y, font_file, opacity, isNew, isDownload, isAvailable, false);
                                // Items are appended in the order listFiles returns them, which
                                // File does not guarantee to be sorted.
                                TrendingFragment.items.add(effectItem);
                                } catch (Exception ex) {
                                    Log.d("Exception :", ex.getMessage());
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    Log.d("Exception :", e.getMessage());
                }
                return;
        }
    }

    /**
     * Runs on the main thread through onPostExecute, so it can change the fragment's views.
     */
    public final void showResult(Void result) {
        switch (this.mode) {
            case 0:
                super.onPostExecute(result);
                // The network mode only notifies the current static adapter, so an earlier local
                // load must already have set it.
                TrendingFragment.adapter.notifyDataSetChanged();
                return;
            default:
                super.onPostExecute(result);
                TrendingFragment trendingFragment = this.fragment;
                FragmentActivity activity = trendingFragment.getActivity();
                ArrayList arrayList = TrendingFragment.items;
                SharedPreferences sharedPreferences = TrendingFragment.prefs;
                // The local mode replaces the static adapter with a new one built on the freshly
                // filled items list.
                TrendingFragment.adapter = new EffectAdapter(activity, arrayList, sharedPreferences, 0x4);
                trendingFragment.layoutManager = new GridLayoutManager(activity, 2);
                trendingFragment.layoutManager.K = new GridSpanLookup(trendingFragment, 0x4);
                trendingFragment.recyclerView.setLayoutManager(trendingFragment.layoutManager);
                trendingFragment.recyclerView.setAdapter(TrendingFragment.adapter);
                // Posting queues the runnable on the view's message queue, so it runs after the
                // new adapter and layout manager have been set.
                trendingFragment.recyclerView.post(new androidx.activity.d_2(trendingFragment, 19));
                return;
        }
    }

    @Override
    public final Object doInBackground(Object... params) {
        switch (this.mode) {
            case 0:
                Void[] args = (Void[])params;
                loadEffects();
                return null;
            default:
                Void[] voidArgs = (Void[])params;
                loadEffects();
                return null;

        }
    }

    @Override
    public final void onPostExecute(Object object) {
        switch (this.mode) {
            case 0:
                showResult((Void)object);
                return;
            default:
                showResult((Void)object);
                return;
        }
    }

    @Override
    public final void onPreExecute() {
        switch (this.mode) {
            case 0:
                super.onPreExecute();
                return;
            default:
                super.onPreExecute();
                TrendingFragment.items = new ArrayList<EffectItem>();
                return;
        }


    }
}

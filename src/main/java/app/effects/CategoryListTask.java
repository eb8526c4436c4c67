/*
 * Loads the effect list for one category of a SuggestedFragment on a background thread, in one of
 * two modes chosen at construction. Mode 0 queues a network request for a JSON list. Any other
 * mode clears the fragment's shared static item list, reads each subfolder's config.json under the
 * category's local folder, and turns each one into an EffectItem. Back on the main thread, mode 0
 * only refreshes the existing shared adapter. The other modes build a new adapter and grid from
 * the list and attach them to the fragment's recycler view.
 */
package app.effects;

import effects.EffectAdapter;

import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import app.ads.AppConfig;
import model.EffectItem;
import request.JsonRequest;
import utils.AppUtils;
import callback.CallbackAdapter;
import common.Preconditions;
import errors.ErrorCallback;
import queue.RequestQueue;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Mode 0 means network and every other value means local scan. The task reads and writes
 * SuggestedFragment's static items, adapter and prefs, so any other user of them sees its changes.
 */
public final class CategoryListTask extends AsyncTask<Void, Void, Void> {
    public final int mode;
    public final SuggestedFragment owner;

    public CategoryListTask(SuggestedFragment fragment, int taskMode) {
        this.mode = taskMode;
        this.owner = fragment;
    }

    @Override // android.os.AsyncTask
    public final Void doInBackground(Void... params) {
        load();
        return null;
    }

    @Override // android.os.AsyncTask
    public final void onPreExecute() {
        super.onPreExecute();
        // Only local-scan runs start from a fresh empty list. A mode-0 run leaves the current
        // list, and the adapter bound to it, in place.
        if (mode != 0) {
            SuggestedFragment.items = new ArrayList<>();
        }
    }

    @Override // android.os.AsyncTask
    public final void onPostExecute(Void unused) {
        onLoaded(unused);
    }

    /**
     * Runs off the main thread and returns nothing. Mode 0 finishes as soon as the request is
     * queued, without waiting for a response; the local scan appends straight into
     * SuggestedFragment.items.
     */
    public final void load() {
        int i = this.mode;

        SuggestedFragment owner = this.owner;
        switch (i) {
            case 0:
                try {
                    SharedPreferences prefs = SuggestedFragment.prefs;
                    String key = AppConfig.PREF_BASE_URL;
                    // The URL is read from the BASE_URL preference; with the empty default,
                    // nothing is queued.
                    String baseUrl = prefs.getString("BASE_URL", "");
                    // For a category named love, the URL is the base URL followed by
                    // Json/love.json, so the stored base URL must supply its own trailing
                    // separator.
                    String jsonUrl = baseUrl + "Json/" + owner.category + ".json";
                    JsonRequest jsonRequest = new JsonRequest(jsonUrl, new CallbackAdapter(this, 22), new ErrorCallback(this, 21));
                    RequestQueue requestQueue = Preconditions.getRequestQueue(owner.getContext());
                    // The request is built either way but is only queued when a base URL is set.
                    if (baseUrl.length() > 0) {
                        requestQueue.add(jsonRequest);
                    }
                } catch (Exception e) {
                    Log.d("Exception :", e.getMessage());
                }

                break;
            default:
                try {
                    // If this folder does not exist, listFiles returns null, the loop throws, and
                    // the outer catch ends the scan with the list still empty.
                    File remoteDir = new File(SuggestedFragment.prefs.getString("bg_path", "") + "/" + owner.category);
                    File[] folders = remoteDir.listFiles();
                    for (int index = 0; index < folders.length; index++) {
                        // Plain files directly under the category folder are ignored; each
                        // subfolder is one candidate effect.
                        if (!folders[index].isDirectory()) {
                            continue;
                        }
                        // This per-folder try logs a bad folder and skips it while the scan moves
                        // on to the next folder.
                        try {
                        for (File file : folders[index].listFiles()) {
                            // Any file whose path ends in config.json matches, so one subfolder
                            // can add more than one item.
                            if (file.getAbsolutePath().endsWith("config.json")) {
                                String fileparent = file.getParent();
                                String parentPath = fileparent.toString();
                                String parentPathCopy = fileparent.toString();
                                // The folder name is the last segment of the parent path:
                                // /base/love/heart gives heart.
                                int lastSlash = parentPathCopy.lastIndexOf("/");
                                String folderName = parentPath.substring(lastSlash + 1, fileparent.toString().length());
                                String content = AppUtils.readFile(file.getAbsolutePath());
                                JSONArray list = new JSONObject(content).getJSONArray("list");
                                // Only the first entry of "list" is read. A missing key skips this
                                // folder only.
                                JSONObject entry = list.getJSONObject(0);
                                String title = entry.getString("Effect_name");
                                String bottom_text = entry.getString("edittext1");
                                String side_text = entry.getString("edittext2");
                                String x_text = entry.getString("edittext3");
                                String y_text = entry.getString("edittext4");
                                String thumb_url = entry.getString("bg_url");
                                String bottom_color = entry.getString("color1");
                                String side_color = entry.getString("color2");
                                String x_color = entry.getString("color3");
                                String y_color = entry.getString("color4");
                                String b_text_size = entry.getString("size1");
                                String r_text_size = entry.getString("size2");
                                String x_text_size = entry.getString("size3");
                                String y_text_size = entry.getString("size4");
                                String is_pos_change = entry.getString("is_pos_change");
                                String shape = entry.getString("color_shape");
                                String thumb_img = entry.getString("thumb_img");
                                String asset_width = entry.getString("anim_width");
                                String asset_height = entry.getString("anim_height");

                                String scale = entry.getString("Scale");
                                String x_position = entry.getString("X_position");
                                String y_position = entry.getString("Y_position");
                                String text_font = entry.getString("font_file");
                                String opacity = entry.getString("Opacity");
                                String new_effect = entry.getString("isnew");
                                String download_available = entry.getString("isdownload");
                                String effect_available = entry.getString("isavailable");
                                // Items go in listFiles order, which the platform does not sort.
                                SuggestedFragment.items.add(new EffectItem(folderName, title, bottom_text, side_text, x_text, y_text, thumb_url, bottom_color, side_color, x_color, y_color, b_text_size, r_text_size, x_text_size, y_text_size, is_pos_change, shape, thumb_img, asset_width, asset_height, scale, x_position, y_position, text_font, opacity, new_effect, download_available, effect_available, false));
                            }
                        }
                        } catch (Exception folderException) {
                            Log.d("Exception :", String.valueOf(folderException.getMessage()));
                        }
                    }
                } catch (Exception e) {
                    Log.d("Exception :", e.getMessage());
                }

                break;
        }
    }

    /**
     * Main-thread completion step. Mode 0 only notifies the adapter that an earlier local scan
     * built; because load only queued the request, this refresh runs before any response arrives.
     */
    public final void onLoaded(Void unused) {

        switch (mode) {
            case 0:
                super.onPostExecute(unused);
                SuggestedFragment.adapter.notifyDataSetChanged();

                break;

            default:
                super.onPostExecute(unused);
                FragmentActivity activity = owner.getActivity();
                // The other modes replace the shared adapter with one bound to the list just
                // filled, so the recycler view shows the new list.
                SuggestedFragment.adapter = new EffectAdapter(activity, SuggestedFragment.items, SuggestedFragment.prefs, 3);
                // The grid holds two spans per row.
                owner.layoutManager = new GridLayoutManager(activity, 2);
                owner.layoutManager.K = new GridSpanLookup(owner, 3);
                owner.recyclerView.setLayoutManager(owner.layoutManager);
                owner.recyclerView.setAdapter(SuggestedFragment.adapter);
                owner.recyclerView.post(new androidx.activity.d_2(owner, 18));

                break;
        }
    }
}

/*
 * Background task that either copies bundled asset data to local storage or parses a JSON list of
 * online items into one of two browsing screens, depending on kind. For kind 0, doInBackground
 * creates root_path and passes the names listed under the assets folder "data" to
 * CopyDataActivity.copyAssets, then onPostExecute starts a FinishTask of kind 0. Kind 1 parses
 * "bg_list" for Online_BGs_Activity, and every other kind parses "gif_list" for
 * Online_Gifs_Activity. For those list kinds, parseList fills the screen's allItems on the worker
 * thread, then showResult updates its views on the main thread.
 */
package app.screens;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import brivador.textonvideo.animated.animatedtext.tutorial.CopyDataActivity;
import brivador.textonvideo.animated.animatedtext.ui.activities.Online_BGs_Activity;
import brivador.textonvideo.animated.animatedtext.ui.activities.Online_Gifs_Activity;

import items.OnlineItem;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class DataTask extends AsyncTask   {

    /**
     * Holds the Context for kind 0; for the list kinds it is the prefix joined in front of each
     * thumb_path and bg_path.
     */
    public final Object extra;
    /**
     * JSON text to parse for the list kinds; kind 0 overwrites it with the String[] of asset
     * names. A null value makes parseList treat the list as fully shown.
     */
    public Serializable param;
    public final Activity activity;
    /**
     * 0 copies assets, 1 targets Online_BGs_Activity, and any other value targets
     * Online_Gifs_Activity; activity is cast to match, so the two must agree.
     */
    public final int kind;

    public DataTask(CopyDataActivity val, Context context) {
        this.kind = 0;
        this.activity = val;
        this.extra = context;
    }

    /**
     * str is the JSON response and str2 the path prefix; kind must be non-zero here, since 0 would
     * make doInBackground cast the activity to CopyDataActivity.
     */
    public DataTask(Activity val, String str, String str2, int kind) {
        this.kind = kind;
        this.activity = val;
        this.param = str;
        this.extra = str2;
    }

    /**
     * Adds one OnlineItem per JSON entry to the screen's allItems, skipping any entry whose
     * thumbnail already exists under root_path. For example, with extra "base/" and thumb_path
     * "t1.png", the item gets thumbnail "base/t1.png" while the file check looks at root_path +
     * "/t1.png". totalCount is set to the raw entry count here, not to the number added.
     */
    public final void parseList() {
        int i = 0;
        Activity activity = this.activity;
        try {
            JSONArray jSONArray;
            JSONObject jobj;
            switch (kind) {
                case 1:
                    if (param != null) {
                        jSONArray = new JSONObject((String) param).getJSONArray("bg_list");
                        ((Online_BGs_Activity) activity).totalCount = jSONArray.length();
                        // An empty list adds nothing and is treated as fully shown.
                        if (jSONArray.length() > 0) {
                            ((Online_BGs_Activity) activity).allShown = false;
                            while (i < jSONArray.length()) {
                                jobj = jSONArray.getJSONObject(i);
                                String thumbPath = extra + jobj.getString("thumb_path");
                                String bgPath = extra + jobj.getString("bg_path");
                                // Only list items whose thumbnail is not stored locally yet.
                                if (!new File(((Online_BGs_Activity) activity).prefs.getString("root_path", "") + "/"
                                        + jobj.getString("thumb_path")).exists()) {
                                    ((Online_BGs_Activity) activity).allItems.add(new OnlineItem(thumbPath, bgPath));
                                }
                                i++;
                            }
                        } else {
                            ((Online_BGs_Activity) activity).allShown = true;
                        }
                    } else {
                        ((Online_BGs_Activity) activity).allShown = true;
                        // Without a response, the offline view appears only if no items have been
                        // collected yet, so items already in allItems stay on screen.
                        if (((Online_BGs_Activity) activity).allItems.size() <= 0) {
                            ((Online_BGs_Activity) activity).showOffline();
                        }
                    }
                    break;
                default:
                    // Same flow as kind 1, using the "gif_list" key, the allLoaded flag and
                    // showErrorView.
                    if (param != null) {
                        jSONArray = new JSONObject((String) param).getJSONArray("gif_list");
                        ((Online_Gifs_Activity) activity).totalCount = jSONArray.length();
                        if (jSONArray.length() > 0) {
                            ((Online_Gifs_Activity) activity).allLoaded = false;
                            while (i < jSONArray.length()) {
                                jobj = jSONArray.getJSONObject(i);
                                String thumbPath = extra + jobj.getString("thumb_path");
                                String bgPath = extra + jobj.getString("bg_path");
                                // Only list items whose thumbnail is not stored locally yet.
                                if (!new File(((Online_Gifs_Activity) activity).prefs.getString("root_path", "") + "/"
                                        + jobj.getString("thumb_path")).exists()) {
                                    ((Online_Gifs_Activity) activity).allItems.add(new OnlineItem(thumbPath, bgPath));
                                }
                                i++;
                            }
                        } else {
                            ((Online_Gifs_Activity) activity).allLoaded = true;
                        }
                    } else {
                        ((Online_Gifs_Activity) activity).allLoaded = true;
                        if (((Online_Gifs_Activity) activity).allItems.size() <= 0) {
                            ((Online_Gifs_Activity) activity).showErrorView();
                        }
                    }
                    break;
            }
        } catch (JSONException jSONException) {
            // A malformed response or a missing key stops the loop partway; items added before the
            // failure stay, and the offline or error view appears only when allItems is empty.
            switch (kind) {
                case 1:
                    if (((Online_BGs_Activity) activity).allItems.size() <= 0) {
                        ((Online_BGs_Activity) activity).showOffline();
                    }
                    break;
                default:
                    if (((Online_Gifs_Activity) activity).allItems.size() <= 0) {
                        ((Online_Gifs_Activity) activity).showErrorView();
                        break;
                    }
                    break;
            }
        }
    }

    /**
     * Runs on the main thread once parsing ends, resetting the request flag and hiding loadingBar
     * (8 is View.GONE). With no items it zeroes totalCount and shows titleView in place of
     * recyclerView (0 is View.VISIBLE); otherwise totalCount becomes the size of allItems and the
     * next page is requested. For example, starting from an empty allItems, 10 entries with 4
     * thumbnails already stored leave totalCount at 6.
     */
    public final void showResult() {
        Activity activity = this.activity;
        switch (kind) {
            case 1:
                ((Online_BGs_Activity) activity).loadStarted = false;
                ((Online_BGs_Activity) activity).loadingBar.setVisibility(8);
                if (((Online_BGs_Activity) activity).allItems.size() == 0) {
                    ((Online_BGs_Activity) activity).totalCount = 0;
                    ((Online_BGs_Activity) activity).titleView.setVisibility(0);
                    ((Online_BGs_Activity) activity).recyclerView.setVisibility(8);
                } else {
                    ((Online_BGs_Activity) activity).titleView.setVisibility(8);
                    ((Online_BGs_Activity) activity).totalCount = ((Online_BGs_Activity) activity).allItems.size();
                    ((Online_BGs_Activity) activity).loadNextPage();
                }
                break;
            default:
                ((Online_Gifs_Activity) activity).requested = false;
                ((Online_Gifs_Activity) activity).loadingBar.setVisibility(8);
                if (((Online_Gifs_Activity) activity).allItems.size() == 0) {
                    ((Online_Gifs_Activity) activity).totalCount = 0;
                    ((Online_Gifs_Activity) activity).titleView.setVisibility(0);
                    ((Online_Gifs_Activity) activity).recyclerView.setVisibility(8);
                } else {
                    ((Online_Gifs_Activity) activity).titleView.setVisibility(8);
                    ((Online_Gifs_Activity) activity).totalCount = ((Online_Gifs_Activity) activity).allItems.size();
                    ((Online_Gifs_Activity) activity).loadMoreGifs();
                }
                break;
        }
    }

    @Override
    public final Object doInBackground(Object[] voidArr) {
        Activity activity = this.activity;
        switch (kind) {
            case 1:
                parseList();
                return null;
            case 0:
                try {
                    // The asset names are kept in param so they can be handed to copyAssets as a
                    // String[].
                    param = ((CopyDataActivity) activity).getAssets().list("data");
                    File file = new File(((CopyDataActivity) activity).prefs.getString("root_path", ""));
                    // mkdirs also creates any missing parent folders of root_path before files are
                    // copied into it.
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    CopyDataActivity.copyAssets((CopyDataActivity) activity, (String[]) param, ((CopyDataActivity) activity).prefs.getString("root_path", ""));
                    break;
                } catch (IOException iOException) {
                    Log.v("abcdefg", iOException.getMessage());
                    break;
                }
            default:
                parseList();
                return null;
        }
        // Only kind 0 reaches this return; the result is always null and onPostExecute does not
        // use it.
        return null;
    }

    @Override
    public final void onPostExecute(Object obj) {
        Activity activity = this.activity;
        switch (kind) {
            case 1:
                showResult();
                return;
            case 0:
                // Extraction starts only after the copy step has finished, and runs on the shared
                // thread pool rather than the default serial executor.
                new FinishTask((CopyDataActivity) activity, 0).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                super.onPostExecute(obj);
                return;
            default:
                showResult();
                return;
        }
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
    }
}

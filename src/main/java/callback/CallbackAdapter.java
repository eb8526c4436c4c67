/*
 * Turns a category list reply from the network into effect items. onResponse hands the raw reply,
 * with the suggested list's preferences, item list and adapter, to addOnlineItems, which parses
 * it, skips entries already on disk and refreshes the grid. ContentRequest also calls
 * addOnlineItems, passing the special list's state. Errors are only logged.
 */
package callback;

import android.content.SharedPreferences;
import android.util.Log;

import app.effects.CategoryListTask;
import app.effects.SpecialEffectsFragment;
import app.effects.SpecialListTask;
import app.effects.SuggestedFragment;
import app.net.RequestError;
import app.net.ResponseErrorListener;
import app.net.ResponseListener;
import effects.EffectAdapter;
import model.EffectItem;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * R8 lambda group of the effects lists' category requests: kind 22 takes the suggested list's
 * reply, kind 20 the special list's error.
 */
public final class CallbackAdapter implements ResponseListener, ResponseErrorListener {
    public final Object owner;
    public final int kind;

    public CallbackAdapter(CategoryListTask owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    public CallbackAdapter(SpecialListTask owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onResponse(String response) {
        // The owner must be a CategoryListTask. The category comes from that task's owner, while
        // the preferences, list and adapter are SuggestedFragment's static fields.
        CategoryListTask task = (CategoryListTask) owner;
        addOnlineItems(response, SuggestedFragment.prefs, task.owner.category, SuggestedFragment.items, SuggestedFragment.adapter);
    }

    @Override
    public void onErrorResponse(RequestError error) {
        Log.d("Exception :", "" + error.getMessage());
    }

    /**
     * Adds each entry of the category reply {"list":[...]} as an online item, unless its folder
     * (key "subname") already lies in bg_path/category, i.e. it was downloaded before; then
     * refreshes the adapter. The entries carry the same keys as a template's config.json.
     */
    public static void addOnlineItems(String response, SharedPreferences prefs, String category, ArrayList list, EffectAdapter adapter) {
        try {
            // A reply without a "list" array throws here, so nothing is added, but the adapter is
            // still refreshed below.
            JSONArray entries = new JSONObject(response).getJSONArray("list");
            for (int i = 0; i < entries.length(); i++) {
                JSONObject o = entries.getJSONObject(i);
                String folder = o.getString("subname");
                // Example: bg_path "/a/b", category "Love" and subname "h1" check "/a/b/Love/h1".
                // With no bg_path saved, the check is "/Love/h1".
                if (new File(prefs.getString("bg_path", "") + "/" + category + "/" + folder).exists()) {
                    continue;
                }
                // A missing key in any entry throws, which ends the loop; entries added before it
                // stay in the list.
                list.add(new EffectItem(folder, o.getString("Effect_name"), o.getString("edittext1"), o.getString("edittext2"),
                        o.getString("edittext3"), o.getString("edittext4"), o.getString("bg_url"), o.getString("color1"),
                        o.getString("color2"), o.getString("color3"), o.getString("color4"), o.getString("size1"),
                        o.getString("size2"), o.getString("size3"), o.getString("size4"), o.getString("is_pos_change"),
                        o.getString("color_shape"), o.getString("thumb_img"), o.getString("anim_width"),
                        o.getString("anim_height"), o.getString("Scale"), o.getString("X_position"),
                        o.getString("Y_position"), o.getString("font_file"), o.getString("Opacity"), o.getString("isnew"),
                        o.getString("isdownload"), o.getString("isavailable"), true));
            }
        } catch (Exception e) {
            Log.d("Exception :", "" + e.getMessage());
        }
        // This runs after the try, so the adapter is refreshed on success and on a parse failure
        // alike. A null adapter is skipped.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}

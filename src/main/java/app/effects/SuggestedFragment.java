/*
 * Shows the "suggested" effects grid using the editor layout and keeps its adapter, preferences
 * and item list in static fields. onCreateView stores the default preferences, finds the list
 * view, and starts a CategoryListTask in mode 1, then one in mode 0 only when AppUtils reports a
 * network. refreshItem works only through the static fields, so it depends on onCreateView and the
 * list loading having run first.
 */
package app.effects;

import effects.EffectAdapter;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import model.EffectItem;

import utils.AppUtils;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONObject;

public class SuggestedFragment extends Fragment {
    public final String category = "suggested";
    public GridLayoutManager layoutManager;
    /**
     * Static fields are shared by every instance of this fragment, and each new onCreateView
     * overwrites prefs.
     */
    public static EffectAdapter adapter;
    public static SharedPreferences prefs;
    public static ArrayList<EffectItem> items;
    public RecyclerView recyclerView;



    /**
     * Rebuilds the item at pos from "<bg_path>/<category>/<folder>/config.json"; for category
     * "suggested" and folder "fire", it reads "<bg_path>/suggested/fire/config.json".
     */
    public static void refreshItem(int pos, String category, String folder) {
        try {
            File file = new File(prefs.getString("bg_path", "") + "/" + category + "/" + folder + "/" + "config.json");
            // When the file is missing, the list and adapter stay as they were.
            if (file.exists()) {
                String json = AppUtils.readFile(file.getAbsolutePath());
                // Only the first object in the "list" array is read, and any missing key throws
                // and leaves the item unchanged.
                JSONObject jsonObject = new JSONObject(json).getJSONArray("list").getJSONObject(0);

                String foldername = folder;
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
                // The folder name comes from the argument, not from the file, so it keeps the key
                // that callers used to find the item.
                EffectItem item = new EffectItem(foldername, fileName, text1, text2, text3, text4, bg_url,
                        text1_color, text2_color, text3_color, text4_color,
                        text1_size, text2_size, text3_size, text4_size, pos_change, color_change,
                        thumb_img,
                        anim_width, anim_height, scale, pos_x, pos_y, font_file, opacity,  isNew, isDownload,
                        isAvailable, false);
                // Removing and then inserting at the same index keeps the list size and the other
                // items' positions; an out-of-range pos fails on the remove, before anything
                // changes.
                items.remove(pos);
                items.add(pos, item);
                // The adapter is handed the same new item and position, so it can update its own
                // copy of the entry.
                adapter.replaceItem(item, pos);
            }
        } catch (Exception e) {
            // Every failure, from reading the file to a bad JSON key to a bad index, ends here and
            // is only logged.
            Log.d("Exception : ", e.getMessage());
        }
    }




    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(
                R.layout.activity_editor_fragment, container, false);

        // refreshItem reads this static field, so it must be set before any refresh can work.
        prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());



        recyclerView = (RecyclerView) rootView.findViewById(R.id.effectList);

        // The local load starts first so the grid can fill from files already on disk without
        // waiting for the network.
        new CategoryListTask(this,1).execute(new Void[0]);


        if (AppUtils.isNetworkAvailable(getContext())) {
            // The network load is skipped entirely when AppUtils.isNetworkAvailable returns false,
            // and the grid then shows only local items.
            new CategoryListTask(this,0).execute(new Void[0]);
        }
        return rootView;
    }

}

/*
 * Shows the new effects category and lets other code reload one effect from disk. Its static
 * prefs, effectList and adapter are shared by every instance and by its loader tasks. onCreateView
 * sets the prefs that loadEffect later reads for bg_path. loadEffect rebuilds one EffectItem from
 * a local config.json and swaps it into both the list and the adapter at the same position.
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

public class NewEffectsFragment extends Fragment {

    /**
     * prefs is reassigned on every onCreateView, so the static fields follow the most recently
     * created view.
     */
    public static SharedPreferences prefs;
    public static ArrayList<EffectItem> effectList;

    public static EffectAdapter adapter;
    public RecyclerView recyclerView;
    public GridLayoutManager layoutManager;
    /**
     * loadEffect does not read this field; it takes the folder type as a parameter.
     */
    public final String type = "new";

    /**
     * For bg_path /base, type new and folder heart, this reads /base/new/heart/config.json. If
     * that file is missing, nothing changes.
     */
    public static void loadEffect(int index, String type, String folder) {
        try {
            File configFile = new File(prefs.getString("bg_path", "") + "/" + type + "/" + folder + "/config.json");
            if (configFile.exists()) {
                String _fileContent = AppUtils.readFile(configFile.getAbsolutePath());
                JSONObject jsonroot = new JSONObject(_fileContent);
                // Only the first entry of list is used. Every key below must be present, or the
                // reload is abandoned before the list is touched.
                JSONObject jsonlist = jsonroot.getJSONArray("list").getJSONObject(0);
                String title = jsonlist.getString("Effect_name");
                String bottom_text = jsonlist.getString("edittext1");
                String side_text = jsonlist.getString("edittext2");
                String x_text = jsonlist.getString("edittext3");
                String y_text = jsonlist.getString("edittext4");
                String thumb_url = jsonlist.getString("bg_url");
                String bottom_color = jsonlist.getString("color1");
                String side_color = jsonlist.getString("color2");
                String x_color = jsonlist.getString("color3");
                String y_color = jsonlist.getString("color4");
                String b_text_size = jsonlist.getString("size1");
                String r_text_size = jsonlist.getString("size2");
                String x_text_size = jsonlist.getString("size3");
                String y_text_size = jsonlist.getString("size4");
                String is_pos_change = jsonlist.getString("is_pos_change");
                String shape = jsonlist.getString("color_shape");
                String thumb_img = jsonlist.getString("thumb_img");
                String asset_width = jsonlist.getString("anim_width");
                String asset_height = jsonlist.getString("anim_height");
                String scale = jsonlist.getString("Scale");
                String x_position = jsonlist.getString("X_position");
                String y_position = jsonlist.getString("Y_position");
                String text_font = jsonlist.getString("font_file");
                String opacitiy = jsonlist.getString("Opacity");
                String new_effect = jsonlist.getString("isnew");
                String download_available = jsonlist.getString("isdownload");
                String effect_available = jsonlist.getString("isavailable");
                EffectItem effectItem = new EffectItem(folder, title, bottom_text, side_text, x_text, y_text, thumb_url, bottom_color, side_color, x_color, y_color, b_text_size, r_text_size, x_text_size, y_text_size, is_pos_change, shape, thumb_img, asset_width, asset_height, scale, x_position, y_position, text_font, opacitiy, new_effect, download_available, effect_available, false);
                // Removing and then adding at the same index keeps the item's position. An
                // out-of-range index throws at remove, so the list and adapter stay as they were.
                effectList.remove(index);
                effectList.add(index, effectItem);
                // The adapter gets the same item and index, so the visible cell matches the list.
                adapter.replaceItem(effectItem, index);
            }
        } catch (Exception e){
            Log.d("Exception : ", e.getMessage());
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.suggested_fragment, container, false);
        // Set before the loaders start; loadEffect depends on it to locate bg_path.
        prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        recyclerView = (RecyclerView) view.findViewById(R.id.effectsView);
        // The mode-1 loader always starts. A mode-0 loader is started after it only when a network
        // is available.
        new EffectsLoaderAlt(this, 1).execute();
        if (AppUtils.isNetworkAvailable(getContext())) {
            new EffectsLoaderAlt(this, 0).execute();
        }
        return view;
    }
}

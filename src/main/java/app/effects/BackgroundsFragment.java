/*
 * Shows the "animated" effect grid. On view creation it stores the default shared preferences in a
 * static field and starts a local loader that scans bg_path for installed effects. When a network
 * is available it also starts a remote loader that requests the JSON list. The list, adapter and
 * preferences are static so that the loaders and reloadItem share them. reloadItem swaps one entry
 * for the contents of that effect's config.json on disk.
 */
package app.effects;

import effects.EffectAdapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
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

public class BackgroundsFragment extends Fragment {
  /**
   * Set in onCreateView; reloadItem and both loaders read bg_path and BASE_URL from it.
   */
  public static SharedPreferences prefs;
  /**
   * Replaced with a new list by the local loader's onPreExecute and filled during its background
   * scan.
   */
  public static ArrayList<EffectItem> effectList;
  /**
   * Created by the local loader's onPostExecute. Until then, the remote loader's notify and
   * reloadItem have no adapter to use.
   */
  public static EffectAdapter adapter;
  public RecyclerView recyclerView;
  public GridLayoutManager layoutManager;
  /**
   * Fixed at "animated"; the loaders use it as the subfolder under bg_path and as the name of the
   * remote JSON file.
   */
  public final String typeName;

  public BackgroundsFragment() {
    typeName = "animated";
  }

  /**
   * Reads <bg_path>/<directoryName>/<typeName>/config.json. For example, id 3 with "love" and
   * "heart1" reads "/x/bg/love/heart1/config.json" and replaces entry 3. The typeName parameter
   * hides the field of the same name.
   */
  public static void reloadItem(int id, String directoryName, String typeName) {
    try {
      File f = new File(prefs.getString("bg_path", "") + "/" + directoryName + "/" + typeName + "/config.json");
      boolean exists = f.exists();

      // If the config is missing, the list and adapter stay unchanged.
      if (exists) {
        String jsonText = AppUtils.readFile(f.getAbsolutePath());
        // Only the first entry of "list" is used, and any missing key throws into the catch below.
        JSONObject object = new JSONObject(jsonText).getJSONArray("list").getJSONObject(0);
        String effectName = object.getString("Effect_name");
        String editText1 = object.getString("edittext1");
        String editText2 = object.getString("edittext2");
        String editText3 = object.getString("edittext3");
        String editText4 = object.getString("edittext4");
        String bgUrl = object.getString("bg_url");
        String color1 = object.getString("color1");
        String color2 = object.getString("color2");
        String color3 = object.getString("color3");
        String color4 = object.getString("color4");
        String size1 = object.getString("size1");
        String size2 = object.getString("size2");
        String size3 = object.getString("size3");
        String size4 = object.getString("size4");
        String isPosChange = object.getString("is_pos_change");
        String colorShape = object.getString("color_shape");
        String thumbImg = object.getString("thumb_img");
        String animWidth = object.getString("anim_width");
        String animHeight = object.getString("anim_height");
        String scale = object.getString("Scale");
        String xPosition = object.getString("X_position");
        String yPosition = object.getString("Y_position");
        String fontFile = object.getString("font_file");
        String opacity = object.getString("Opacity");
        String isNew = object.getString("isnew");
        String isDownload = object.getString("isdownload");
        String isAvailable = object.getString("isavailable");
        // The typeName parameter fills the first constructor slot, which the loaders fill with the
        // scanned folder name.
        EffectItem item = new EffectItem(typeName, effectName, editText1, editText2, editText3, editText4, bgUrl,
            color1, color2, color3, color4, size1, size2, size3, size4, isPosChange, colorShape, thumbImg,
            animWidth, animHeight, scale, xPosition, yPosition, fontFile, opacity, isNew, isDownload,
            isAvailable, false);
        // Removing and re-adding at the same index keeps the size and order. An id outside 0 to
        // size-1 throws from remove, leaving the list untouched.
        BackgroundsFragment.effectList.remove(id);
        BackgroundsFragment.effectList.add(id, item);
        // The adapter gets the same item and index so the grid cell can be refreshed in place.
        BackgroundsFragment.adapter.replaceItem(item, id);
      }

    } catch (Exception e) {
      android.util.Log.d("Exception : ", e.getMessage());
      return;
    }
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(2131558529, container, false);
    prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
    RecyclerView list = (RecyclerView) view.findViewById(R.id.list);
    recyclerView = list;
    // Mode 1 is the local scan and mode 0 the remote request. execute runs tasks one at a time in
    // submission order, so the local scan's background work comes first.
    EffectsLoader localLoader = new EffectsLoader(this, 1);
    Void[] data = new Void[0];
    localLoader.execute(data);
    Context ctx = getContext();
    // Without a network, only the on-disk effects are listed.
    boolean isNetwork = AppUtils.isNetworkAvailable(ctx);
    if (isNetwork) {
      EffectsLoader remoteLoader = new EffectsLoader(this, 0);
      Void[] data2 = new Void[0];
      remoteLoader.execute(data2);
    }
    return view;
  }
}

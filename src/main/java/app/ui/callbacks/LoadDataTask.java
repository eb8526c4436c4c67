/*
 * Loads one of six item lists for the editor activity on a background thread and then binds it to
 * its list view; the mode chosen at construction decides which list. onPreExecute, on the UI
 * thread, first swaps the target list for an empty one. doInBackground then fills it through
 * loadData, and onPostExecute hands off to applyResult, which wraps the list in an adapter. Modes
 * 0 and 1 parse effect entries from bundled JSON assets, and modes 2 and 4 collect thumbnail paths
 * from folders stored in preferences. Mode 3 and every other mode list the names in an asset
 * folder.
 */
package app.ui.callbacks;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import brivador.textonvideo.animated.animatedtext.ui.activities.EditCustomActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;

import app.ads.AppConfig;
import app.data.EffectItem;
import app.ui.adapters.AnimationAdapter;
import app.ui.adapters.MediaGridAdapter;
import utils.AppUtils;

public final class LoadDataTask extends AsyncTask {
    /**
     * The modes are: 0 extra effects, 1 effects, 2 background thumbnails, 3 fonts, 4 animated
     * thumbnails, and anything else snow assets.
     */
    public final int mode;
    public final EditCustomActivity activity;

    public LoadDataTask(EditCustomActivity activity, int mode) {
        super();
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public Object doInBackground(Object[] args) {
        Void[] params = (Void[]) args;
        // Results go straight into the activity or AppConfig lists, so the task returns null and
        // applyResult reads those lists instead.
        loadData();
        return null;
    }

    @Override
    public void onPostExecute(Object result) {
        // onPostExecute runs on the UI thread, so adapters are created and attached here rather
        // than in loadData.
        applyResult((Void) result);
    }

    @Override
    public void onPreExecute() {
        // Resetting here, before doInBackground starts, means each run appends to an empty list
        // instead of adding to the last run's items.
        switch (mode) {
            case 0: super.onPreExecute(); activity.extraEffectList = new ArrayList(); return;
            case 1: super.onPreExecute(); activity.effectList = new ArrayList(); return;
            // Modes 2 and 4 reset static AppConfig lists, which are shared beyond this activity
            // instance.
            case 2: super.onPreExecute(); AppConfig.bgThumbs = new ArrayList(); return;
            case 3: super.onPreExecute(); activity.fontList = new ArrayList(); return;
            case 4: super.onPreExecute(); AppConfig.animatedThumbs = new ArrayList(); return;
            default: super.onPreExecute(); activity.snowList = new ArrayList();
        }
    }

    public void applyResult(Void r) {
        switch (mode) {
            case 0:
                super.onPostExecute(r);
                // Mode 0 stores its adapter on the activity but does not set it on any list view.
                activity.extraEffectAdapter = new AnimationAdapter(activity.extraEffectList, 0);
                return;

            case 1:
                super.onPostExecute(r);
                activity.effectAdapter = new AnimationAdapter(activity.effectList, 1);
                activity.effectListView.setAdapter(activity.effectAdapter);
                return;

            case 2:
                super.onPostExecute(r);
                activity.bgAdapter = new MediaGridAdapter(activity, AppConfig.bgThumbs, 2);
                activity.bgListView.setAdapter(activity.bgAdapter);
                return;

            case 3:
                super.onPostExecute(r);
                // The font and snow adapters are not kept on the activity; they are only set on
                // their views.
                MediaGridAdapter adapter = new MediaGridAdapter(activity, activity.fontList, 3);
                activity.fontListView.setAdapter(adapter);
                return;

            case 4:
                super.onPostExecute(r);
                activity.animatedAdapter = new MediaGridAdapter(activity, AppConfig.animatedThumbs, 4);
                activity.animatedListView.setAdapter(activity.animatedAdapter);
                return;

            default:
                super.onPostExecute(r);
                MediaGridAdapter adapter2 = new MediaGridAdapter(activity, activity.snowList, 5);
                activity.snowListView.setAdapter(adapter2);
        }
    }

    public void loadData() {
        switch (mode) {
            case 0:
                try {
                    // The asset's top-level object must hold an Effects_list array. Any exception
                    // while reading or parsing is caught below, and the list then keeps only what
                    // was added so far.
                    JSONArray effects = new JSONObject(AppUtils.readAsset(activity.getApplicationContext(), "all_effects_list2.json")).getJSONArray("Effects_list");
                    for (int i = 0; i < effects.length(); i++) {
                        JSONObject effect = effects.getJSONObject(i);
                        String name = effect.getString("Effect_name");
                        String text1 = effect.getString("edittext1");
                        String text2 = effect.getString("edittext2");
                        String text3 = effect.getString("edittext3");
                        String text4 = effect.getString("edittext4");
                        String color1 = effect.getString("edittext1color");
                        // The size values and Scale are read but not passed on. getString still
                        // throws when a key is absent, so an entry missing any of these keys ends
                        // the loop there, and only the entries before it are kept.
                        effect.getString("edittext1size");
                        String color2 = effect.getString("edittext2color");
                        effect.getString("edittext2size");
                        String color3 = effect.getString("edittext3color");
                        effect.getString("edittext3size");
                        String color4 = effect.getString("edittext4color");
                        effect.getString("edittext4size");
                        String width = effect.getString("anim_width");
                        String height = effect.getString("anim_height");
                        String x = effect.getString("X_position");
                        String y = effect.getString("Y_position");
                        String colorShape = effect.getString("color_shape");
                        effect.getString("Scale");
                        String posChange = effect.getString("is_pos_chnage");
                        String fontFile = effect.getString("font_file");
                        // Every field reaches EffectItem as the string getString returned, in the
                        // order its constructor takes them.
                        EffectItem item = new EffectItem(name, text1, text2, text3, text4, color1, color2, color3, color4, width, height, x, y, colorShape, posChange, fontFile);
                        activity.extraEffectList.add(item);
                    }
                } catch (Exception e) {
                    // A failure is logged with its message, and items added before it stay in the
                    // list.
                    Log.d("Exception :", e.getMessage());
                }
                break;

            case 1:
                try {
                    // Parsing is the same as in mode 0, but it reads a different asset and fills
                    // effectList.
                    JSONArray effects = new JSONObject(AppUtils.readAsset(activity.getApplicationContext(), "all_effects_list.json")).getJSONArray("Effects_list");
                    for (int i = 0; i < effects.length(); i++) {
                        JSONObject effect = effects.getJSONObject(i);
                        String name = effect.getString("Effect_name");
                        String text1 = effect.getString("edittext1");
                        String text2 = effect.getString("edittext2");
                        String text3 = effect.getString("edittext3");
                        String text4 = effect.getString("edittext4");
                        String color1 = effect.getString("edittext1color");
                        effect.getString("edittext1size");
                        String color2 = effect.getString("edittext2color");
                        effect.getString("edittext2size");
                        String color3 = effect.getString("edittext3color");
                        effect.getString("edittext3size");
                        String color4 = effect.getString("edittext4color");
                        effect.getString("edittext4size");
                        String width = effect.getString("anim_width");
                        String height = effect.getString("anim_height");
                        String x = effect.getString("X_position");
                        String y = effect.getString("Y_position");
                        String colorShape = effect.getString("color_shape");
                        effect.getString("Scale");
                        String posChange = effect.getString("is_pos_chnage");
                        String fontFile = effect.getString("font_file");
                        EffectItem item = new EffectItem(name, text1, text2, text3, text4, color1, color2, color3, color4, width, height, x, y, colorShape, posChange, fontFile);
                        activity.effectList.add(item);
                    }
                } catch (Exception e) {
                    Log.d("Exception :", e.getMessage());
                }
                break;

            case 2:
                try {
                    // The folder path comes from preferences and defaults to empty. If that path
                    // is not a readable folder, listFiles returns null and the loop throws, which
                    // the catch turns into an empty list.
                    File folder = new File(activity.prefs.getString("only_bg_path", ""));
                    for (File listFile : folder.listFiles()) {
                        // The whole absolute path is tested, so "x/a_thumb.jpg" is kept and
                        // "x/a.jpg" skipped; if the folder name itself contains _thumb, every file
                        // matches.
                        if (listFile.getAbsolutePath().contains("_thumb")) {
                            AppConfig.bgThumbs.add(listFile.getAbsolutePath());
                        }
                    }
                } catch (Exception e) {
                    Log.d("Exception :", e.getMessage());
                }
                break;

            case 3:
                try {
                    Context context = activity.getApplicationContext();
                    String basePath = AppConfig.basePath;
                    ArrayList fonts = null;
                    try {
                        // Rather than filling the list from onPreExecute, this replaces it with
                        // the bare file names from the fonts asset folder, not full paths.
                        String[] names = context.getAssets().list("fonts");
                        fonts = new ArrayList<>(Arrays.asList(names));
                    } catch (Exception e) {
                        // listing failed, the font list stays null
                    }
                    // On a failed listing this assignment sets fontList to null, and applyResult
                    // then passes that null to the adapter.
                    activity.fontList = fonts;
                } catch (Exception e) {
                    Log.d("Exception :", e.getMessage());
                }
                break;

            case 4:
                try {
                    // This scan works like mode 2, but reads the animated_path folder and fills
                    // the static animatedThumbs list.
                    File folder = new File(activity.prefs.getString("animated_path", ""));
                    for (File listFile : folder.listFiles()) {
                        if (listFile.getAbsolutePath().contains("_thumb")) {
                            AppConfig.animatedThumbs.add(listFile.getAbsolutePath());
                        }
                    }
                } catch (Exception e) {
                    Log.d("Exception :", e.getMessage());
                }
                break;

            default:
                try {
                    Context context = activity.getApplicationContext();
                    ArrayList snow = null;
                    try {
                        // The default mode lists the snow asset folder the same way mode 3 lists
                        // fonts, including the null result on failure.
                        String[] names = context.getAssets().list("snow");
                        snow = new ArrayList<>(Arrays.asList(names));
                    } catch (Exception e) {
                        // listing failed, the snow list stays null
                    }
                    activity.snowList = snow;
                } catch (Exception e) {
                    Log.d("Exception :", e.getMessage());
                }
                break;
        }
    }
}

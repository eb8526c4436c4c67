package responses;

import android.content.Context;
import android.util.Log;

import app.net.ResponseListener;

import brivador.textonvideo.animated.animatedtext.adss.CustomAdsActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Response listeners of the home screen's requests, chosen by kind. 1 reads the cross-promotion
 * reply {"AdsShow": "true"|"false", "AdText": text, "apps": [package names]}: the package names
 * fill CustomAdsActivity.imageList and AdsShow is stored in the MyAdsPrefs preferences.
 */
public final class AdsResponseListener implements ResponseListener {
    public final Context context;
    public final int kind;

    public AdsResponseListener(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void onResponse(String response) {
        switch (kind) {
            case 1:
                try {
                    JSONObject json = new JSONObject(response);
                    JSONArray apps = json.getJSONArray("apps");
                    CustomAdsActivity.imageList.clear();
                    for (int i = 0; i < apps.length(); i++) {
                        CustomAdsActivity.imageList.add(apps.getString(i));
                    }
                    CustomAdsActivity.adText = json.optString("AdText");
                    CustomAdsActivity.editor.putString("AdsShow", json.getString("AdsShow"));
                    CustomAdsActivity.editor.commit();
                } catch (JSONException e) {
                    Log.e("AdsResponse", "Bad ads reply: " + e.getMessage());
                }
                return;
            default:
                return;
        }
    }
}

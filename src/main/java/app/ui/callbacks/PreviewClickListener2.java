/*
 * Dispatches the preview screen's buttons by action code: 0 goes back, 1 closes the saved-list and
 * intro screens before going back, 2 opens a delete confirmation and may show an interstitial, 3
 * to 5 share to a named app, and any other value opens a generic share chooser. The interstitial
 * logic reads the ad network choice "AllFull" and the "ClickCount" interval that the splash config
 * handler stores, and keeps its own "TotalCount" counter in the same preferences.
 */
package app.ui.callbacks;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import brivador.textonvideo.animated.animatedtext.ui.activities.IntroActivity;
import brivador.textonvideo.animated.animatedtext.ui.activities.SavedListActivity;
import brivador.textonvideo.animated.animatedtext.ui.activities.VideoPreviewActivity;

import app.media2.UiHelper;

/**
 * Click listeners for preview activity.
 */
public final class PreviewClickListener2 implements View.OnClickListener {
    public final int action;
    public final VideoPreviewActivity activity;

    public PreviewClickListener2(VideoPreviewActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        VideoPreviewActivity activity = this.activity;
        switch (action) {
            case 0:
                activity.onBackPressed();
                return;
            case 1:
                // Both static instances must be non-null here, or this throws before the back
                // navigation runs.
                SavedListActivity.instance.finish();
                IntroActivity.instance.finish();
                activity.onBackPressed();
                return;
            case 2:
                activity.getClass();
                UiHelper uiHelper = new UiHelper(activity, 9);
                uiHelper.setLayoutId(2);
                uiHelper.setMessage(activity.getResources().getString(2131820552));
                uiHelper.setTitle(activity.getResources().getString(2131820553));
                // The delete button runs DeleteDialogClickListener with action 1, which deletes
                // the video; the other button uses action 0, which only dismisses.
                uiHelper.addButton("DELETE", -65536, new DeleteDialogClickListener(activity, 1));
                uiHelper.addButton("NOT NOW", activity.getResources().getColor(2131099863), new DeleteDialogClickListener(activity, 0));
                uiHelper.setOnDismissListener(new DialogDismissListener());
                uiHelper.show2();
                // An ad is due on every ClickCount-th delete press, counted from zero: with
                // ClickCount 2, TotalCount 0 and 2 show an ad and 1 and 3 do not. A stored
                // ClickCount of 0 makes this modulo throw ArithmeticException.
                if (activity.prefs.getInt("TotalCount", 0) % activity.prefs.getInt("ClickCount", 2) == 0) {
                    // Each mode loads before it shows; "ad-adx" loads both networks so that either
                    // one can be shown below.
                    if (activity.prefs.getString("AllFull", "blank").equals("admob")) {
                        activity.adManager.loadAdmobInterstitial(activity, activity);
                    } else if (activity.prefs.getString("AllFull", "blank").equals("adx")) {
                        activity.adManager.loadAdxInterstitial(activity, activity);
                    } else if (activity.prefs.getString("AllFull", "blank").equals("ad-adx")) {
                        activity.adManager.loadAdmobInterstitial(activity, activity);
                        activity.adManager.loadAdxInterstitial(activity, activity);
                    }
                    if (activity.prefs.getString("AllFull", "blank").equals("admob")) {
                        activity.adManager.showAdmobInterstitial();
                    } else if (activity.prefs.getString("AllFull", "blank").equals("adx")) {
                        activity.adManager.showAdxInterstitial();
                    } else if (activity.prefs.getString("AllFull", "blank").equals("ad-adx")) {
                        // In "ad-adx" mode the previewfullads flag alternates networks: true shows
                        // AdMob and stores false, false shows AdX and stores true, so the first
                        // qualifying press uses AdMob.
                        if (activity.prefs.getBoolean("previewfullads", true)) {
                            activity.adManager.showAdmobInterstitial();
                            activity.prefsEditor.putBoolean("previewfullads", false);
                        } else {
                            activity.adManager.showAdxInterstitial();
                            activity.prefsEditor.putBoolean("previewfullads", true);
                        }
                        activity.prefsEditor.commit();
                        activity.prefsEditor.apply();
                    }
                }
                // The counter advances after the check on every delete press, whether or not an ad
                // was due.
                activity.prefsEditor.putInt("TotalCount", activity.prefs.getInt("TotalCount", 0) + 1);
                activity.prefsEditor.commit();
                activity.prefsEditor.apply();
                return;
            case 3:
                activity.shareToApp("com.facebook.katana", "Facebook");
                return;
            case 4:
                activity.shareToApp("com.instagram.android", "Instagram");
                return;
            case 5:
                activity.shareToApp("com.whatsapp", "WhatsApp");
                return;
            default:
                activity.getClass();
                try {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.SEND");
                    intent.putExtra("android.intent.extra.STREAM", activity.videoUri);
                    intent.setType("video/*");
                    // Flag 1 grants the receiving app read access to the content URI.
                    intent.addFlags(1);
                    activity.startActivity(Intent.createChooser(intent, "Share Video using"));
                    return;
                } catch (Exception e) {
                    Log.d("Exception : ", e.getMessage());
                    return;
                }
        }
    }
}

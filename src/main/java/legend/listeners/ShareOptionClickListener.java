/*
 * Handles the share screen's buttons, with the option code fixed at construction choosing the
 * action. 0 closes the screen, and 1 to 3 call shareToApp with a package and a display name. Any
 * other code opens the system chooser for the exported file.
 */
package legend.listeners;

import sharing.ShareUtils;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import brivador.textonvideo.animated.animatedtext.ui.legend.ShareLegendActivity;

public final class ShareOptionClickListener implements View.OnClickListener {
    public final int option;
    public final ShareLegendActivity activity;

    public ShareOptionClickListener(ShareLegendActivity shareLegendActivity, int option) {
        this.option = option;
        this.activity = shareLegendActivity;
    }

    @Override
    public final void onClick(View view) {
        int option = this.option;
        ShareLegendActivity shareLegendActivity = this.activity;
        switch (option) {
            case 0:
                shareLegendActivity.finish();
                return;
            case 1:
                shareLegendActivity.shareToApp("com.facebook.katana", "Facebook");
                return;
            case 2:
                shareLegendActivity.shareToApp("com.instagram.android", "Instagram");
                return;
            case 3:
                shareLegendActivity.shareToApp("com.whatsapp", "WhatsApp");
                return;
            default:
                String filePath = shareLegendActivity.filePath;
                try {
                    // The file path is turned into a Uri through ShareUtils; any exception while
                    // building or starting the share is logged and the click otherwise ignored.
                    Uri uri = ShareUtils.getFileUri(shareLegendActivity, filePath);
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.SEND");
                    intent.putExtra("android.intent.extra.STREAM", uri);
                    // The message text combines the app-name string resource and a store listing
                    // link built from this package's name.
                    intent.putExtra("android.intent.extra.TEXT", "Make Intro Video Using " + shareLegendActivity.getString(2131820604) + " App:  https://play.google.com/store/apps/details?id=" + shareLegendActivity.getPackageName());
                    String mimeType = "image/*";
                    String chooserTitle = "Share Image using";
                    if (filePath.endsWith(".mp4")) {
                        chooserTitle = "Share Video using";
                        mimeType = "video/*";
                    }
                    intent.setType(mimeType);
                    // grant read access to the shared uri
                    intent.addFlags(1);
                    shareLegendActivity.startActivity(Intent.createChooser(intent, chooserTitle));
                    return;
                } catch (Exception e) {
                    Log.d("Exception : ", e.getMessage());
                    return;
                }
        }
    }
}

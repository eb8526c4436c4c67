/*
 * Routes clicks on the share screen by index. Index 0 closes the screen, and index 1 also closes
 * the editor and intro activities through their static instances. Indexes 2 to 4 share to a fixed
 * app package. Any other index opens the system chooser with the video file.
 */
package app.ui.callbacks;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import brivador.textonvideo.animated.animatedtext.ui.activities.EditCustomActivity;
import brivador.textonvideo.animated.animatedtext.ui.activities.IntroActivity;
import brivador.textonvideo.animated.animatedtext.ui.activities.ShareActivity;

import app.ads.AppConfig;

public final class ShareClickListener implements View.OnClickListener {
  public final int index;
  public final ShareActivity activity;

  public ShareClickListener(ShareActivity activity, int index) {
    this.index = index;
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    switch (this.index) {
      case 0: {
        this.activity.finish();
        break;
      }
      case 1: {
        // Both static instances must be set. A null one throws before this screen finishes.
        EditCustomActivity.instance.finish();
        IntroActivity.instance.finish();
        this.activity.finish();
        break;
      }
      case 2: {
        this.activity.shareToApp("com.facebook.katana", "Facebook");
        break;
      }
      case 3: {
        this.activity.shareToApp("com.instagram.android", "Instagram");
        break;
      }
      case 4: {
        this.activity.shareToApp("com.whatsapp", "WhatsApp");
        break;
      }
      default: {
        ShareActivity act = this.activity;
        act.getClass();
        try {
          // The file path becomes a Uri through the app config helper. Any exception from here up
          // to starting the chooser is only logged.
          Uri videoUri = AppConfig.getFileUri(act.getApplicationContext(), act.filePath);
          Intent shareIntent = new Intent();
          shareIntent.setAction("android.intent.action.SEND");
          shareIntent.putExtra("android.intent.extra.STREAM", videoUri);
          shareIntent.setType("video/*");
          // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, which lets the receiving app read the video
          // Uri.
          shareIntent.addFlags(1);
          act.startActivity(Intent.createChooser(shareIntent, "Share Video using"));
        } catch (Exception e) {
          Log.d("Exception : ", e.getMessage());
        }
        break;
      }
    }
  }
}

/*
 * Opens an exported file in a viewer chosen by its type string: "mp4" goes to the legend video
 * viewer and "gif" to the GIF viewer, each with the path and showdel set to false. Before either
 * viewer opens, the file is passed to the share activity's media scan.
 */
package app.ui.callbacks;

import android.content.Intent;
import android.view.View;

import brivador.textonvideo.animated.animatedtext.ui.activities.TextVideoMessengerShareActivity;
import brivador.textonvideo.animated.animatedtext.ui.activities.ViewGifActivity;
import brivador.textonvideo.animated.animatedtext.ui.activities.ViewLegendVideoActivity;

/**
 * Opens the exported file in the viewer matching its type.
 */
public final class OpenMediaClickListener implements View.OnClickListener {
    public final TextVideoMessengerShareActivity shareActivity;
    public final String type;
    public final String path;

    public OpenMediaClickListener(TextVideoMessengerShareActivity activity, String str, String str2) {
        this.shareActivity = activity;
        this.type = str;
        this.path = str2;
    }

    @Override
    public final void onClick(View view) {
        String type = this.type;
        int hashCode = type.hashCode();
        String path = this.path;
        TextVideoMessengerShareActivity shareActivity = this.shareActivity;
        // The hash comparison is a quick filter and equals confirms the exact string, so any other
        // type, including a different casing such as "MP4", does nothing.
        if (hashCode != 102340) {
            if (hashCode != 108273 || !type.equals("mp4")) {
                return;
            }
            TextVideoMessengerShareActivity.scanMediaFile(shareActivity, path);
            shareActivity.startActivity(new Intent(shareActivity, ViewLegendVideoActivity.class).putExtra("path", path).putExtra("showdel", false));
            return;
        }
        if (!type.equals("gif")) {
            return;
        }
        TextVideoMessengerShareActivity.scanMediaFile(shareActivity, path);
        shareActivity.startActivity(new Intent(shareActivity, ViewGifActivity.class).putExtra("path", path).putExtra("showdel", false));
    }
}

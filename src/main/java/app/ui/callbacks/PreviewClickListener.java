/*
 * Handles two kinds of click on the preview screen. Index 0 copies the preview's texts, colours,
 * sizes, position, scale, font, opacity and status fields into extras, opens the custom editor and
 * finishes the preview. Any other index behaves like the back button.
 */
package app.ui.callbacks;

import android.content.Intent;
import android.view.View;

import brivador.textonvideo.animated.animatedtext.ui.activities.EditCustomActivity;
import brivador.textonvideo.animated.animatedtext.ui.activities.PreviewActivity;

public final class PreviewClickListener implements View.OnClickListener {
  public final PreviewActivity activity;
  public final int index;

  public PreviewClickListener(PreviewActivity activity, int index) {
    this.index = index;
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    switch (this.index) {
      case 0: {
        PreviewActivity act = this.activity;
        act.getClass();
        // Intent extras are looked up by exact string, so these keys, including the spelling
        // is_pos_chnage, are what any reader of the intent depends on.
        Intent intent = new Intent(act, EditCustomActivity.class);
        intent.putExtra("subname", act.subName);
        intent.putExtra("Effect_name", act.effectName);
        intent.putExtra("edittext1", act.text1);
        intent.putExtra("edittext2", act.text2);
        intent.putExtra("edittext3", act.text3);
        intent.putExtra("edittext4", act.text4);
        intent.putExtra("bg_url", act.bgUrl);
        intent.putExtra("color1", act.color1);
        intent.putExtra("color2", act.color2);
        intent.putExtra("color3", act.color3);
        intent.putExtra("color4", act.color4);
        intent.putExtra("size1", act.size1);
        intent.putExtra("size2", act.size2);
        intent.putExtra("size3", act.size3);
        intent.putExtra("size4", act.size4);
        intent.putExtra("is_pos_chnage", act.isPosChanged);
        intent.putExtra("color_shape", act.colorShape);
        intent.putExtra("thumb_img", act.thumbImg);
        intent.putExtra("anim_width", act.animWidth);
        intent.putExtra("anim_height", act.animHeight);
        intent.putExtra("Scale", act.scale);
        intent.putExtra("X_position", act.xPosition);
        intent.putExtra("Y_position", act.yPosition);
        intent.putExtra("font_file", act.fontFile);
        intent.putExtra("Opacity", act.opacity);
        intent.putExtra("isnew", act.isNew);
        intent.putExtra("isdownload", act.isDownload);
        intent.putExtra("isavailable", act.isAvailable);
        // The _isSub field travels under the isOnline key.
        intent.putExtra("isOnline", act._isSub);
        act.startActivity(intent);
        // Finishing after starting the editor removes the preview from the back stack, so leaving
        // the editor does not return to it.
        act.finish();
        break;
      }
      default: {
        // Any index other than 0 goes to onBackPressed.
        this.activity.onBackPressed();
      }
    }
  }
}

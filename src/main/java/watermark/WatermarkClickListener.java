/*
 * A single click handler for the watermark panel, where the position given at construction picks
 * the action. Position 0 toggles the watermark, 1 to 3 choose top-left, top-right and bottom-left,
 * and any other value chooses bottom-right. Each choice is saved in the controller's
 * SharedPreferences and shown on the controller's views. Because of this, the controller fields
 * that each case reads must be set before a click.
 */
package watermark;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import brivador.textonvideo.animated.animatedtext.R;
import brivador.textonvideo.animated.animatedtext.ui.legend.EditActivity_new;
import app.media2.UiHelper;

public final class WatermarkClickListener implements View.OnClickListener {
    public final int position;
    public final WatermarkController controller;

    public WatermarkClickListener(WatermarkController controller, int position) {
        this.position = position;
        this.controller = controller;
    }

    @Override
    public final void onClick(View v) {
        switch (position) {
            case 0: {
                // A missing is_watermark key counts as on, so the first tap on this option tries
                // to remove the watermark.
                boolean isWatermarked = controller.prefs.getBoolean("is_watermark", true);
                if (isWatermarked) {
                    SharedPreferences prefs = controller.prefs;
                    String reward = prefs.getString("Reward", "nowatch");
                    // The reward dialog appears only when Reward is exactly one of these four
                    // values and isARewardShow is true. Reward "nowatch", which is also the
                    // default, removes the watermark at once.
                    if ((reward.equals("dailywatch") || reward.equals("watch") || reward.equals("DailyWatch") || reward.equals("Watch"))
                            && prefs.getBoolean("isARewardShow", false)) {
                        UiHelper dialog = new UiHelper(controller.activity, 9);
                        dialog.setLayoutId(3);
                        dialog.setMessage("Remove Watermark");
                        dialog.setTitle(EditActivity_new.watermarkMessage);
                        dialog.addButton("Watch", Color.GREEN, new com.onesignal.h_2(controller, 2));
                        dialog.addButton("Cancel", Color.RED, new DismissClickListener());
                        // break skips the direct removal below, so this branch leaves is_watermark
                        // and the button state unchanged.
                        dialog.show2();
                        break;
                    }
                    // With no reward required, the watermark is removed straight away: the button
                    // is deselected and false is saved.
                    ImageView imageButton = controller.watermarkImage;
                    imageButton.setSelected(false);
                    SharedPreferences sharedPreferences = controller.prefs;
                    sharedPreferences.edit().putBoolean("is_watermark", false).commit();
                } else {
                    // Turning the watermark back on never needs a reward, and a selected button
                    // means the watermark is on.
                    ImageView imageButton2 = controller.watermarkImage;
                    imageButton2.setSelected(true);
                    SharedPreferences sharedPreferences2 = controller.prefs;
                    sharedPreferences2.edit().putBoolean("is_watermark", true).commit();
                }
                break;
            }

            case 1:
                // Each corner case highlights its option and saves a two-letter code in
                // watermark_pos.
                WatermarkController.highlightPosition(controller.watermarkLayout, R.id.top_left_option);
                SharedPreferences prefs = controller.prefs;
                prefs.edit().putString("watermark_pos", "tl").commit();
                break;

            case 2:
                WatermarkController.highlightPosition(controller.watermarkLayout, R.id.top_right_option);
                SharedPreferences prefs2 = controller.prefs;
                prefs2.edit().putString("watermark_pos", "tr").commit();
                break;

            case 3:
                WatermarkController.highlightPosition(controller.watermarkLayout, R.id.bottom_left_option);
                SharedPreferences prefs3 = controller.prefs;
                prefs3.edit().putString("watermark_pos", "bl").commit();
                break;

            // Any position outside 0 to 3, such as 4, reaches this branch and chooses
            // bottom-right.
            default:
                WatermarkController.highlightPosition(controller.watermarkLayout, R.id.bottom_right_option);
                SharedPreferences prefs4 = controller.prefs;
                prefs4.edit().putString("watermark_pos", "br").commit();
                break;
        }
    }
}

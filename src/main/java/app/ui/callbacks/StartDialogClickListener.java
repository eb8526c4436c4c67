/*
 * Handles the start screen's exit dialog and menu popup by action code: 0 closes the exit dialog,
 * 1 closes it and removes the task, 2 opens the privacy policy, and any other value opens the
 * app's store listing. Codes 2 and above also dismiss the menu popup afterwards.
 */
package app.ui.callbacks;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import brivador.textonvideo.animated.animatedtext.ui.activities.TextPrivacyPolicyActivity;
import brivador.textonvideo.animated.animatedtext.ui.activities.TextStartActivity;

public final class StartDialogClickListener implements View.OnClickListener {
    public final int action;
    public final TextStartActivity activity;

    public StartDialogClickListener(TextStartActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        int action = this.action;
        TextStartActivity activity = this.activity;
        switch (action) {
            case 0:
                activity.exitDialog.dismiss();
                return;
            case 1:
                activity.exitDialog.dismiss();
                activity.finishAndRemoveTask();
                return;
            case 2:
                activity.startActivity(new Intent(activity, TextPrivacyPolicyActivity.class));
                activity.menuPopup.dismiss();
                return;
            default:
                // The market: URI needs a store app; when none handles it, the same listing opens
                // over http, and if that also finds no handler the click ends quietly with only
                // the popup dismissed.
                Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
                Intent intent = new Intent("android.intent.action.VIEW", uri);
                try {
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    try {
                        activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName())));
                    } catch (ActivityNotFoundException ignored) {
                    }
                }
                activity.menuPopup.dismiss();
                return;
        }
    }
}

package base;

import android.view.View;

import brivador.textonvideo.animated.animatedtext.ui.activities.SavedListActivity;
import brivador.textonvideo.animated.animatedtext.ui.activities.TextPrivacyPolicyActivity;

/**
 * Back buttons of the plain screens; the kind picks the owner: 13 the saved list, 14 the privacy
 * policy.
 */
public final class ActivityClickListener implements View.OnClickListener {
    public final Object o;
    public final int b;

    public ActivityClickListener(Object o, int b) {
        this.o = o;
        this.b = b;
    }

    @Override
    public final void onClick(View view) {
        switch (this.b) {
            case 13:
                ((SavedListActivity) this.o).onBackPressed();
                return;
            default:
                ((TextPrivacyPolicyActivity) this.o).onBackPressed();
        }
    }
}

package base;

import android.view.View;

import brivador.textonvideo.animated.animatedtext.ui.activities.SavedListActivity;
import brivador.textonvideo.animated.animatedtext.ui.activities.TextPrivacyPolicyActivity;

/**
 * Back buttons of the plain screens; the kind picks the owner: 13 the saved list, 14 the privacy
 * policy.
 */
public final class ActivityClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public ActivityClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 13:
                ((SavedListActivity) this.owner).onBackPressed();
                return;
            default:
                ((TextPrivacyPolicyActivity) this.owner).onBackPressed();
        }
    }
}

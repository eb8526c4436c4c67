package listeners;

import app.ui.callbacks.ConsentInfoListener;

import brivador.textonvideo.animated.animatedtext.ui.activities.TextStartActivity;

import consent.ConsentInfoUpdateSuccessListener;

/**
 * Success listener of the home screen's consent information update. No consent form is required
 * here, so the form-closed handler runs at once with no error and starts the ads when they may be
 * requested.
 */
public final class CommitCallback implements ConsentInfoUpdateSuccessListener {
    public final TextStartActivity activity;

    public CommitCallback(TextStartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        new ConsentInfoListener(activity).handleConsentResult(null);
    }
}

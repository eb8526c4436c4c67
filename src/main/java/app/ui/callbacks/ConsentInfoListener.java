/*
 * Receives the result of a consent form and starts ad initialization on the start activity once
 * consent allows ad requests.
 */
package app.ui.callbacks;

import android.util.Log;

import consent.ConsentFormError;
import consent.ConsentInfoUpdateListener;

import brivador.textonvideo.animated.animatedtext.ui.activities.TextStartActivity;

public final class ConsentInfoListener implements ConsentInfoUpdateListener {
    public final TextStartActivity activity;

    public ConsentInfoListener(TextStartActivity textStartActivity) {
        this.activity = textStartActivity;
    }

    /**
     * A non-null error is only logged; the canRequestAds check still runs, so ads still start
     * after a form error whenever canRequestAds reports true.
     */
    public final void handleConsentResult(ConsentFormError consentFormError) {
        TextStartActivity textStartActivity = this.activity;
        if (consentFormError != null) {
            int openCount = TextStartActivity.MIN_INDEX;
            textStartActivity.getClass();
            Log.w("Consent", consentFormError.errorCode + ": " + consentFormError.message);
        }
        if (textStartActivity.consentInformation.canRequestAds()) {
            textStartActivity.initializeAds();
        }
    }
}

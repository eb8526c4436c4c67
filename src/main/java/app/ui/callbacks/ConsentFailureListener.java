/*
 * Logs a consent-information update failure under the "Consent" tag as "code: message"; it neither
 * retries nor changes any app state.
 */
package app.ui.callbacks;

import android.util.Log;

import consent.ConsentFormError;
import consent.ConsentInfoUpdateFailureListener;

import brivador.textonvideo.animated.animatedtext.ui.activities.TextStartActivity;

public final class ConsentFailureListener implements ConsentInfoUpdateFailureListener {
    @Override
    public final void onConsentInfoUpdateFailure(ConsentFormError error) {
        int openCount = TextStartActivity.MIN_INDEX;
        Log.w("Consent", error.errorCode + ": " + error.message);
    }
}

// Stand-in for the obfuscated UMP ConsentInformation: consent is "not required", so ads may be requested.
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import consent.ConsentInfoUpdateFailureListener;
import consent.ConsentInfoUpdateSuccessListener;
import consent.ConsentParams;

public final class zzj {
    public boolean canRequestAds() {
        return true;
    }

    /** Answers at once, on the main thread, that the update succeeded (nothing to ask). */
    public void requestConsentInfoUpdate(Activity activity, ConsentParams params,
                                         ConsentInfoUpdateSuccessListener success,
                                         ConsentInfoUpdateFailureListener failure) {
        new Handler(Looper.getMainLooper()).post(success::onConsentInfoUpdateSuccess);
    }
}

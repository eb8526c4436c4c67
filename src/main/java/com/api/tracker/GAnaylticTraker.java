package com.api.tracker;

import android.app.Activity;

/**
 * Builds the endpoint part of the splash's BASE_URL from the app's signature hash. The endpoint
 * is hidden text of the original app and is not decoded here: it is empty, so BASE_URL is the
 * host itself.
 */
public final class GAnaylticTraker {
    public String gmacAnaylticTracker(Activity activity, String signatureHash) {
        return "";
    }
}

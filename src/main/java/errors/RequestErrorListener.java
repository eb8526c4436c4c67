package errors;

import android.util.Log;

import app.net.RequestError;
import app.net.ResponseErrorListener;

/**
 * Error listeners of the home screen's requests, chosen by kind. 1 (the cross-promotion list)
 * only logs: the stored AdsShow value stays as it was.
 */
public final class RequestErrorListener implements ResponseErrorListener {
    public final int kind;

    public RequestErrorListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onErrorResponse(RequestError error) {
        switch (kind) {
            case 1:
                Log.e("AdsResponse", "Ads request failed: " + error.getMessage());
                return;
            default:
                return;
        }
    }
}

/*
 * Error listener that only logs the failure at debug level; the owner and kind are not read.
 */
package handlers;

import android.util.Log;

import app.effects.LoadTask;
import app.net.RequestError;
import app.net.ResponseErrorListener;

/** R8 lambda group: kind 20 logs the trending list's error. */
public final class ContentRequest implements ResponseErrorListener {
    public final LoadTask owner;
    public final int kind;

    public ContentRequest(LoadTask owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onErrorResponse(RequestError error) {
        // Concatenating with "" makes a null message log as "null".
        Log.d("Exception :", "" + error.getMessage());
    }
}

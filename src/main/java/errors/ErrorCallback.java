package errors;

import android.util.Log;

import app.effects.CategoryListTask;
import app.net.RequestError;
import app.net.ResponseErrorListener;

/** R8 lambda group: kind 21 logs a failed request of the suggested list. */
public final class ErrorCallback implements ResponseErrorListener {
    public final CategoryListTask owner;
    public final int kind;

    public ErrorCallback(CategoryListTask owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onErrorResponse(RequestError error) {
        Log.d("Exception :", "" + error.getMessage());
    }
}

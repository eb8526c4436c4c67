package data;

import android.content.Context;

import callback.Callback;
import editor.DesignLoadCallback;
import network.ApiClient;

/**
 * Where the editor's designs come from: it holds the design service client. Made with an owner,
 * a callback and a kind, it is instead the reply handler of one request and hands the design to
 * the callback (kind 14: a design found by its template slug).
 */
public final class DesignRepository implements Callback {
    public final ApiClient client;
    public final DesignRepository owner;
    public final DesignLoadCallback callback;
    public final int kind;

    public DesignRepository(Context context) {
        this.client = new ApiClient(context);
        this.owner = null;
        this.callback = null;
        this.kind = 0;
    }

    public DesignRepository(DesignRepository owner, DesignLoadCallback callback, int kind) {
        this.client = owner.client;
        this.owner = owner;
        this.callback = callback;
        this.kind = kind;
    }

    /** The design's JSON object, or null when the request failed (the editor then loads its blank default). */
    @Override
    public void onSuccess(Object design) {
        callback.onSuccess(design);
    }
}

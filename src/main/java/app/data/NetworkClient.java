package app.data;

import android.app.Activity;

import app.media.MediaAdapter;
import app.template.Palette;

import java.util.List;

/** Saves the user's palettes (a list of palette JSON texts kept by the app's preferences helper). */
public final class NetworkClient {
    public final Activity context;
    public final int kind;

    public NetworkClient(Activity context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    /** Gives a new palette its id, stores it and reports the id to the callback. */
    public void addPalette(Palette palette, MediaAdapter callback) {
        Activity activity = context;
        palette.id = System.currentTimeMillis();
        List list = com.bumptech.glide.d_2.N(activity);
        list.add(palette.toJson().toString());
        com.bumptech.glide.d_2.k0(activity, list);
        callback.onSuccess(palette.id);
    }
}

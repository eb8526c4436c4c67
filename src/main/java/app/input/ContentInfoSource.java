package app.input;

import android.content.ClipDescription;
import android.net.Uri;

/**
 * Rich content offered by a keyboard: its URIs, description and the platform object.
 */
public interface ContentInfoSource {
    Uri getContentUri();

    ClipDescription getDescription();

    Uri getLinkUri();

    void requestPermission();

    Object getInfoObject();
}

package app.ui.callbacks;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

/** R8 lambda group: told when the media scanner has added an exported file (kind 0 intro, 1 legend). */
public final class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    public final Object owner;
    public final int kind;

    public ScanCompletedListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        Log.i("ExternalStorage", "Scanned " + path + ":");
    }
}

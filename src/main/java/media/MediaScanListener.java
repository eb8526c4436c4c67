package media;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

/** Logs that an exported file was added to the media store. */
public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    @Override
    public void onScanCompleted(String path, Uri uri) {
        Log.i("ExternalStorage", "Scanned " + path);
    }
}

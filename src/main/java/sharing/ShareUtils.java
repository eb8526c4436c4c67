/*
 * Turns a file path into a content Uri through the FileProvider whose authority is the package
 * name plus ".provider", and sends such a Uri to another app through the system chooser.
 */
package sharing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Sharing of exported files: their FileProvider Uri and the share chooser.
 */
public final class ShareUtils {
    private ShareUtils() {
    }

    public static Uri getFileUri(Context context, String filePath) {
        return FileProvider.getUriForFile(context, context.getPackageName() + ".provider", new File(filePath));
    }

    public static void shareFile(Activity activity, Uri fileUri, String mimeType, String title) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(mimeType);
        intent.putExtra(Intent.EXTRA_STREAM, fileUri);
        // Lets the chosen app read the content Uri, which it could not open without this grant.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, title));
    }
}

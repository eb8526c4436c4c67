/*
 * Handles the buttons of a dialog about deleting the GIF shown in ViewGifActivity. Action 0 only
 * dismisses the dialog. Any other action dismisses it and deletes the file at the activity's
 * fileUri. On API 30 and above it hands the URI to the system delete request and returns, so the
 * activity stays open. Below API 30 it deletes the file directly and removes its media store row,
 * then finishes the activity with RESULT_OK. This happens whether or not a file was found, unless
 * an exception escapes first.
 */
package app.ui.callbacks;

import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import brivador.textonvideo.animated.animatedtext.ui.activities.ViewGifActivity;

import com.meltatia.androidbridge.utils.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public final class DeleteGifClickListener implements DialogInterface.OnClickListener {
    /**
     * 0 means cancel; any other value means confirm the deletion.
     */
    public final int action;
    public final ViewGifActivity activity;

    public DeleteGifClickListener(ViewGifActivity viewGifActivity, int i) {
        this.action = i;
        this.activity = viewGifActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.action;
        ViewGifActivity viewGifActivity = this.activity;
        switch (i2) {
            case 0:
                dialogInterface.dismiss();
                return;
            default:
                dialogInterface.dismiss();
                try {
                    if (Build.VERSION.SDK_INT >= 30) {
                        // Scoped storage: the user has to confirm the deletion
                        ArrayList<Uri> arrayList = new ArrayList<>();
                        arrayList.add(viewGifActivity.fileUri);
                        if (Build.VERSION.SDK_INT >= 30) {
                            PendingIntent createDeleteRequest = MediaStore.createDeleteRequest(viewGifActivity.getContentResolver(), arrayList);
                            try {
                                // Request code 101 identifies the user's answer in the activity's
                                // result callback. Both this path and the failure path return
                                // before finish is reached.
                                viewGifActivity.startIntentSenderForResult(createDeleteRequest.getIntentSender(), 101, null, 0, 0, 0);
                                return;
                            } catch (IntentSender.SendIntentException ignored) {
                                return;
                            }
                        } else {
                            return;
                        }
                    } else {
                        // The file is resolved again from the URI for each call. Both the
                        // existence check and the delete must succeed before the media store is
                        // touched.
                        if (FileUtils.getFileFromUri(viewGifActivity, viewGifActivity.fileUri).exists() && FileUtils.getFileFromUri(viewGifActivity, viewGifActivity.fileUri).delete()) {
                            ContentResolver contentResolver = viewGifActivity.getContentResolver();
                            File file = FileUtils.getFileFromUri(viewGifActivity, viewGifActivity.fileUri);
                            try {
                                String canonicalPath;
                                try {
                                    // Media store rows are matched by their _data path. The
                                    // canonical path is tried first, and the absolute path is used
                                    // when resolving the canonical one fails.
                                    canonicalPath = file.getCanonicalPath();
                                } catch (IOException ignored) {
                                    canonicalPath = file.getAbsolutePath();
                                }
                                // Remove the stale media store entry of the deleted file
                                Uri contentUri = MediaStore.Files.getContentUri("external");
                                // If no row matched the canonical path, the absolute path is tried
                                // as well when it differs, for example when the path goes through
                                // a symbolic link.
                                if (contentResolver.delete(contentUri, "_data=?", new String[]{canonicalPath}) == 0) {
                                    String absolutePath = file.getAbsolutePath();
                                    if (!absolutePath.equals(canonicalPath)) {
                                        contentResolver.delete(contentUri, "_data=?", new String[]{absolutePath});
                                    }
                                }
                            } catch (Exception ignored) {
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any other failure leaves the activity open without setting a result.
                    return;
                }
                // -1 is Activity.RESULT_OK. This is reached only through the pre-API-30 path, even
                // when the file did not exist.
                viewGifActivity.setResult(-1);
                viewGifActivity.finish();
                return;
        }
    }
}

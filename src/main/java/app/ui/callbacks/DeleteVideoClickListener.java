/*
 * Handles the buttons of a dialog about deleting the video shown in ViewLegendVideoActivity.
 * Action 0 only dismisses the dialog. Any other action dismisses it and deletes the file at the
 * activity's fileUri. On API 30 and above it launches the system delete request and leaves the
 * activity open for the user's answer. Below API 30 it deletes the file directly, removes its
 * media store row, and then finishes the activity with RESULT_OK even if no file existed. Any
 * exception escaping the steps returns quietly, with no result and no finish.
 */
package app.ui.callbacks;

import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import brivador.textonvideo.animated.animatedtext.ui.activities.ViewLegendVideoActivity;

import com.meltatia.androidbridge.utils.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public final class DeleteVideoClickListener implements DialogInterface.OnClickListener {
    /**
     * 0 means cancel; any other value means confirm the deletion.
     */
    public final int action;
    public final ViewLegendVideoActivity activity;

    public DeleteVideoClickListener(ViewLegendVideoActivity viewLegendVideoActivity, int i) {
        this.action = i;
        this.activity = viewLegendVideoActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.action;
        ViewLegendVideoActivity viewLegendVideoActivity = this.activity;
        switch (i2) {
            case 0:
                dialogInterface.dismiss();
                return;
            default:
                dialogInterface.dismiss();
                try {
                    // The version is read once here, and the result decides at the end whether the
                    // activity finishes.
                    boolean scopedStorage = Build.VERSION.SDK_INT >= 30;
                    if (scopedStorage) {
                        // Scoped storage: the user has to confirm the deletion
                        ArrayList<Uri> arrayList = new ArrayList<>();
                        arrayList.add(viewLegendVideoActivity.fileUri);
                        if (Build.VERSION.SDK_INT >= 30) {
                            PendingIntent createDeleteRequest = MediaStore.createDeleteRequest(viewLegendVideoActivity.getContentResolver(), arrayList);
                            try {
                                // Request code 101 identifies the user's answer in the activity's
                                // result callback. A failed launch is ignored and leaves the
                                // activity open.
                                viewLegendVideoActivity.startIntentSenderForResult(createDeleteRequest.getIntentSender(), 101, null, 0, 0, 0);
                            } catch (IntentSender.SendIntentException ignored) {
                            }
                        }
                    } else if (FileUtils.getFileFromUri(viewLegendVideoActivity, viewLegendVideoActivity.fileUri).exists() && FileUtils.getFileFromUri(viewLegendVideoActivity, viewLegendVideoActivity.fileUri).delete()) {
                        ContentResolver contentResolver = viewLegendVideoActivity.getContentResolver();
                        File file = FileUtils.getFileFromUri(viewLegendVideoActivity, viewLegendVideoActivity.fileUri);
                        try {
                            String canonicalPath;
                            try {
                                // Media store rows are matched by their _data path. The canonical
                                // path is tried first, falling back to the absolute path when
                                // resolving fails.
                                canonicalPath = file.getCanonicalPath();
                            } catch (IOException ignored) {
                                canonicalPath = file.getAbsolutePath();
                            }
                            // Remove the stale media store entry of the deleted file
                            Uri contentUri = MediaStore.Files.getContentUri("external");
                            // If no row matched the canonical path, the absolute path is also
                            // tried when it differs, for example when the path goes through a
                            // symbolic link.
                            if (contentResolver.delete(contentUri, "_data=?", new String[]{canonicalPath}) == 0) {
                                String absolutePath = file.getAbsolutePath();
                                if (!absolutePath.equals(canonicalPath)) {
                                    contentResolver.delete(contentUri, "_data=?", new String[]{absolutePath});
                                }
                            }
                        } catch (Exception ignored) {
                        }
                    }
                    // Only the direct-deletion path finishes with -1 (RESULT_OK). On API 30 and
                    // above the activity stays open while the system request runs.
                    if (!scopedStorage) {
                        viewLegendVideoActivity.setResult(-1);
                        viewLegendVideoActivity.finish();
                        return;
                    }
                    return;
                } catch (Exception ignored) {
                    return;
                }
        }
    }
}

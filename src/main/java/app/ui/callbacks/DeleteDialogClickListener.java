/*
 * Handles the two buttons of the video delete dialog: action 0 only closes the dialog, and any
 * other action deletes the previewed video. On Android 11 (API 30) and later, deletion goes
 * through a system MediaStore delete request that the user confirms, and the result returns to the
 * activity under request code 101. On older versions the file is deleted directly, its MediaStore
 * row is removed by path, and the activity finishes with RESULT_OK.
 */
package app.ui.callbacks;

import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import brivador.textonvideo.animated.animatedtext.ui.activities.VideoPreviewActivity;

import com.meltatia.androidbridge.utils.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Click listeners for the delete confirmation dialog.
 */
public final class DeleteDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Set by the creator: 0 for the dismiss button, any other value for the delete button.
     */
    public final int action;
    public final VideoPreviewActivity videoPreviewActivity;

    public DeleteDialogClickListener(VideoPreviewActivity videoPreviewActivity, int i) {
        this.action = i;
        this.videoPreviewActivity = videoPreviewActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int action = this.action;
        VideoPreviewActivity videoPreviewActivity = this.videoPreviewActivity;
        switch (action) {
            case 0:
                dialogInterface.dismiss();
                return;
            default:
                dialogInterface.dismiss();
                try {
                    // The activity is not finished on this path; it stays open until the
                    // confirmation result arrives.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        ArrayList<Uri> arrayList = new ArrayList<>();
                        arrayList.add(videoPreviewActivity.videoUri);
                        if (Build.VERSION.SDK_INT >= 30) {
                            try {
                                videoPreviewActivity.startIntentSenderForResult(MediaStore.createDeleteRequest(videoPreviewActivity.getContentResolver(), arrayList).getIntentSender(), 101, null, 0, 0, 0);
                            } catch (IntentSender.SendIntentException e) {
                            }
                        }
                    } else {
                        // The MediaStore row is removed only when the file existed and File.delete
                        // returned true.
                        if (FileUtils.getFileFromUri(videoPreviewActivity, videoPreviewActivity.videoUri).exists() && FileUtils.getFileFromUri(videoPreviewActivity, videoPreviewActivity.videoUri).delete()) {
                            ContentResolver contentResolver = videoPreviewActivity.getContentResolver();
                            File file = FileUtils.getFileFromUri(videoPreviewActivity, videoPreviewActivity.videoUri);
                            try {
                                String canonicalPath;
                                try {
                                    // The canonical form resolves symbolic links and ".."
                                    // segments, so it can differ from the absolute path; the retry
                                    // below covers whichever form the _data column holds.
                                    canonicalPath = file.getCanonicalPath();
                                } catch (IOException ioException) {
                                    canonicalPath = file.getAbsolutePath();
                                }
                                Uri contentUri = MediaStore.Files.getContentUri("external");
                                // Retry with the absolute path when the canonical path matched no media entry
                                if (contentResolver.delete(contentUri, "_data=?", new String[]{canonicalPath}) == 0) {
                                    String absolutePath = file.getAbsolutePath();
                                    if (!absolutePath.equals(canonicalPath)) {
                                        contentResolver.delete(contentUri, "_data=?", new String[]{absolutePath});
                                    }
                                }
                            } catch (Exception e) {
                            }
                        }
                        // Reached whether or not the file existed or was deleted, so the caller
                        // receives RESULT_OK (-1) even when nothing was removed.
                        videoPreviewActivity.setResult(-1);
                        videoPreviewActivity.finish();
                    }
                    return;
                } catch (Exception e2) {
                    return;
                }
        }
    }
}

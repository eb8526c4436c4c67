/*
 * Runs when the rationale dialog's positive button is pressed: asks the owner's activity for read
 * access to media images, using the owner's request code.
 */
package support;

import dialogs.AppDialog;
import dialogs.DialogListener;

import permissions.PermissionHelper;
import requests.PermissionRequest;

import android.app.Activity;

/** Positive button of the storage-permission rationale (API 33+): asks for READ_MEDIA_IMAGES. */
public final class ContentRequest implements DialogListener {
    public final PermissionRequest owner;
    public final int kind;

    public ContentRequest(PermissionRequest owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onDialogAction(AppDialog dialog) {
        // owner.activity is cast to Activity, so the owner must hold one.
        PermissionHelper.requestPermissions((Activity) owner.activity,
                new String[] {"android.permission.READ_MEDIA_IMAGES"}, owner.requestCode);
    }
}

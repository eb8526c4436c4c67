/*
 * Dialog action that asks the system for storage write permission on behalf of the owning
 * PermissionRequest.
 */
package handlers;

import dialogs.AppDialog;
import dialogs.DialogListener;

import permissions.PermissionHelper;
import requests.PermissionRequest;

import android.app.Activity;

/** Positive button of the storage-permission rationale (before API 33): asks for WRITE_EXTERNAL_STORAGE. */
public final class CallbackAdapter implements DialogListener {
    public final PermissionRequest owner;
    public final int kind;

    public CallbackAdapter(PermissionRequest owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onDialogAction(AppDialog dialog) {
        // The owner's activity is cast to Activity, and its requestCode is passed so the
        // permission result can be matched to this request.
        PermissionHelper.requestPermissions((Activity) owner.activity,
                new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"}, owner.requestCode);
    }
}

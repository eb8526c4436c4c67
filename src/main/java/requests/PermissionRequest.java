package requests;

import legend.listeners.SaveCompleteCallback;

/** The editor's pending storage-permission request: the activity, the request code and the export type waiting on it. */
public final class PermissionRequest {
    public Object activity;
    public int requestCode;
    public int pendingType;
    public SaveCompleteCallback callback;
}

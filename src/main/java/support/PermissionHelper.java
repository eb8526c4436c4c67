package support;

import callbacks.StartListener;

/**
 * The start listener the online background picker puts on its download request. Nothing is done
 * when a download starts; the progress dialog is already showing.
 */
public final class PermissionHelper implements StartListener {
}

package app.core;

import android.os.Bundle;

import app.common.ContentRequest;

/**
 * Receives rich content committed by a keyboard; true means it was handled.
 */
public interface CommitCallback {
    boolean onCommitContent(ContentRequest request, int flags, Bundle opts);
}

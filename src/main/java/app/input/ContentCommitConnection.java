/*
 * Input connection wrapper that offers rich content committed by a keyboard to a CommitCallback
 * before the wrapped connection sees it.
 */
package app.input;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import app.common.ContentRequest;
import app.core.CommitCallback;

public final class ContentCommitConnection extends InputConnectionWrapper {
    public final CommitCallback commitCallback;

    public ContentCommitConnection(InputConnection target, CommitCallback commitCallback) {
        // Passing false makes the wrapper immutable, so setTarget cannot replace the wrapped
        // connection.
        super(target, false);
        this.commitCallback = commitCallback;
    }

    @Override
    public final boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle opts) {
        // On API 25 and above, a non-null info is wrapped in a ContentRequest tagged 7; otherwise
        // the callback receives null. If the callback returns false, the call falls through to the
        // wrapped connection.
        ContentRequest contentRequest = inputContentInfo != null && Build.VERSION.SDK_INT >= 25 ? new ContentRequest(new InputContentInfoWrapper(inputContentInfo), 7) : null;
        return this.commitCallback.onCommitContent(contentRequest, flags, opts) || super.commitContent(inputContentInfo, flags, opts);
    }
}

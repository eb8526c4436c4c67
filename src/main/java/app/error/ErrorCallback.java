/*
 * Logs a failed load of an element's drawable under the tag "element", naming that element's id.
 */
package app.error;

import android.util.Log;

import app.template.TemplateElement;

/** Failure listener of an element's drawable: logs the failure. */
public final class ErrorCallback {
    public final TemplateElement owner;
    public final int kind;

    public ErrorCallback(TemplateElement owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    public void onError(Throwable error) {
        // Writes "?" in place of the id when the owner has no element, so a missing element does
        // not stop the log.
        Log.e("element", "element " + (owner.element == null ? "?" : owner.element.id) + " failed", error);
    }
}

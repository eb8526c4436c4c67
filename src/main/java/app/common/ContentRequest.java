package app.common;

/**
 * Rich content committed through an input connection (the compat wrapper of InputContentInfo),
 * built as (source, kind): kind 7 wraps an app.input.InputContentInfoWrapper.
 */
public final class ContentRequest {
    public final Object source;
    public final int kind;

    public ContentRequest(Object source, int kind) {
        this.source = source;
        this.kind = kind;
    }
}

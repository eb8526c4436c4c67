package app.callback;

/** A callback a merged handler is registered as (no members of its own). */
public interface ActionCallback {
}
